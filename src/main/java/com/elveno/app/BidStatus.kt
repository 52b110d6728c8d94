package com.elveno.app

/** A bid waits for the customer until it is accepted. */
enum class BidStatus { Pending, Accepted }

/*
 * Captures a callback and a LocalJob and, on a no-argument call, passes both to one of four
 * job-opening handlers chosen by kind.
 */
package com.elveno.app;

// Passes the captured job and callback to the handler selected by kind.
public final class JobOpenFunction implements V3.a_2 {
	public final V3.d_2 callback;
	public final int kind;
	public final LocalJob job;

	public JobOpenFunction(V3.d_2 callback, LocalJob job, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.job = job;
	}
	/**
	 * This two-argument form takes the job first and fixes kind at 1, the customer home handler.
	 */
	public JobOpenFunction(LocalJob job, V3.d_2 callback) {
		this.kind = 1;
		this.job = job;
		this.callback = callback;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return MainActivityKt.onJobClick(this.callback, this.job);
			case 1: {
				LocalJob job = this.job;
				return MainActivityKt$CustomerHomeContent$1$1$2.openJobAction(this.callback, job);
			}
			case 2: return MainActivityKt$ProfileDetailScreen$2$1.openJob(this.callback, this.job);
			// Kind 3 and any value outside 0 to 2 use the worker home handler.
			default: return MainActivityKt$WorkerHomeContent$1$1$2.openJob(this.callback, this.job);
		}
	}
}

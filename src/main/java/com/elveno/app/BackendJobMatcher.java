/*
 * Holds a backend job and, given a LocalJob, returns the result of one of two comparison handlers.
 */
package com.elveno.app;

// Compares a local job with the captured backend job.
public final class BackendJobMatcher implements V3.d_2 {
	public final int kind;
	public final BackendJob job;

	public BackendJobMatcher(BackendJob job, int kind) {
		this.kind = kind;
		this.job = job;
	}

	@Override public Object invoke(Object p1) {
		switch (this.kind) {
			case 0: return MainActivityKt$MainShell$15$1$24$1$1.matchesRemoteId(this.job, (LocalJob) p1);
			// Any kind other than 0 uses the job-id comparison.
			default: return MainActivityKt$MainShell$requestWorkerService$1.matchesJobId(this.job, (LocalJob) p1);
		}
	}
}

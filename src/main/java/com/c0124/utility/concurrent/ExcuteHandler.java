package com.c0124.utility.concurrent;

import com.c0124.utility.functional.FunctionExecuter;

import java.util.concurrent.Callable;

/**
 * Serves both as a Callable for executor pools and as a Runnable for plain threads; result is
 * public so callers can read it after run().
 */
class ExcuteHandler<ReturnT> implements Callable<ReturnT>, Runnable {
	public ReturnT result;
	private final FunctionExecuter<ReturnT> e;
	public ExcuteHandler(FunctionExecuter<ReturnT> p_e) {
		e = p_e;
	}
	
	@Override
	public ReturnT call() {
		result = e.executor();
		return result;
	}

	@Override
	public void run() {
		// run() has no return value, so the result is kept in the field; a failed run leaves null
		// there, not the result of a run before.
		result = null;
		result = e.executor();
	}
}

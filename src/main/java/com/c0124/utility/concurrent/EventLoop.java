package com.c0124.utility.concurrent;

import com.c0124.utility.functional.FunctionExecuter;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventLoop {
	class EventLoopThread extends Thread {
		EventLoop el;
		public EventLoopThread(EventLoop p_el) {
			el = p_el;
		}
		
		@Override
		public void run() {
			// Each permit from the semaphore matches one queued item, but the one that stop()
			// releases to wake the thread has none.
			while (el.isRunning.get()) {
				try {
					// On interrupt the loop ends after this pass.
					el.available.acquire();
				} catch (InterruptedException e) {
					e.printStackTrace();
					el.isRunning.set(false);
				}
				
				// poll gives null when nothing is queued, after stop() or an interrupt.
				FunctionExecuter<Void> exe = el.queue.poll();
				if (exe != null) {
					// An exception thrown by an executor is printed, and the loop goes on.
					try {
						exe.executor();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};
	
	/**
	 * add refuses once this many items are waiting.
	 */
	private static final int MaxQueueSize = 20480;
	private ConcurrentLinkedQueue<FunctionExecuter<Void>> queue = new ConcurrentLinkedQueue<>();
	private final Semaphore available = new Semaphore(0, true);
	private AtomicBoolean isRunning = new AtomicBoolean(false);
	private EventLoopThread myThread = new EventLoopThread(this);
	private String threadName = null;
	
	public EventLoop() {
		this("");
	}
	
	public EventLoop(String p_threadName) {
		threadName = p_threadName;
		myThread.setName(threadName);
	}
	
	/**
	 * The thread checks the flag after taking its next permit, so one is released to wake a
	 * waiting loop.
	 */
	public void stop() {
		isRunning.set(false);
		available.release();
	}
	
	public void start() {
		isRunning.set(true);
		myThread.start();
	}
	
	public boolean add(FunctionExecuter<Void> p_fe) {
		// size() on a ConcurrentLinkedQueue walks the whole queue, and the check and the add are
		// separate steps.
		if (queue.size() < MaxQueueSize) {
			queue.add(p_fe);
			available.release();
			return true;
		} else {
			//queue exceed limit
			return false;
		}
	}
}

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
			// Each permit from the semaphore matches one queued item, so poll normally returns an
			// item.
			while (el.isRunning.get()) {
				try {
					// On interrupt the loop ends after this pass, yet the poll below still runs
					// without a permit.
					el.available.acquire();
				} catch (InterruptedException e) {
					e.printStackTrace();
					el.isRunning.set(false);
				}
				
				FunctionExecuter<Void> exe = el.queue.poll();
				// An exception thrown by an executor ends the loop thread.
				exe.executor();
			}
		}
	};
	
	/**
	 * add accepts while size is at most this value, so the queue can reach one more item than the
	 * limit.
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
	 * The thread only checks the flag after taking its next permit, so a waiting loop keeps
	 * waiting until something is added.
	 */
	public void stop() {
		isRunning.set(false);
	}
	
	public void start() {
		isRunning.set(true);
		myThread.start();
	}
	
	public boolean add(FunctionExecuter<Void> p_fe) {
		// size() on a ConcurrentLinkedQueue walks the whole queue, and the check and the add are
		// separate steps.
		if (queue.size() <= MaxQueueSize) {
			queue.add(p_fe);
			available.release();
			return true;
		} else {
			//queue exceed limit
			return false;
		}
	}
}

/*
 * Tests the event loop and the two parallel executers. The meetingTasks helper builds tasks that
 * all wait on one latch, so a run ends only when every task is running at the same moment. The
 * timeouts turn a run that does not do this into a failure instead of a hang. Each result also
 * records whether its task ran off the caller's thread.
 */
package com.c0124.utility.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.c0124.utility.functional.Func1;
import com.c0124.utility.functional.FunctionExecuter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConcurrentTest {
	/**
	 * Tasks that each wait until all of them have started, so they finish only when they run at
	 * the same time; each gives its index and whether it ran on a thread other than the caller's.
	 */
	private static List<FunctionExecuter<String>> meetingTasks(int p_count) {
		// The count equals the number of tasks, so await returns only after every task has counted
		// down. With four tasks and three free threads, the fourth never starts and all of them
		// block.
		final CountDownLatch latch = new CountDownLatch(p_count);
		final Thread caller = Thread.currentThread();
		List<FunctionExecuter<String>> tasks = new ArrayList<>();
		for (int i = 0; i < p_count; i++) {
			tasks.add(new Func1<String,Integer>(i) {
				public String executor() {
					latch.countDown();
					try {
						latch.await();
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
					return m_p0 + (Thread.currentThread() == caller ? "@caller" : "@own");
				}
			});
		}
		return tasks;
	}

	private static Thread findThread(String p_name) {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals(p_name)) {
				return thread;
			}
		}
		return null;
	}

	/**
	 * The first task throws, yet the latch still reaches zero, so one failing task does not end
	 * the loop or skip the tasks behind it.
	 */
	@Test(timeout = 10000)
	public void eventLoopRunsTasksInOrderOnItsNamedThreadAndStops() throws Exception {
		final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
		final CountDownLatch done = new CountDownLatch(3);
		EventLoop loop = new EventLoop("test-loop");
		loop.start();
		assertTrue(loop.add(new FunctionExecuter<Void>() {
			public Void executor() {
				throw new IllegalStateException("a failing task");
			}
		}));
		for (int i = 0; i < 3; i++) {
			assertTrue(loop.add(new Func1<Void,Integer>(i) {
				public Void executor() {
					ran.add(m_p0 + "@" + Thread.currentThread().getName());
					done.countDown();
					return null;
				}
			}));
		}
		done.await();
		// The order must match the order of adding, and every task must run on the thread named
		// after the loop.
		assertEquals(Arrays.asList("0@test-loop", "1@test-loop", "2@test-loop"), ran);

		Thread thread = findThread("test-loop");
		// The test calls stop only after the loop thread is parked waiting for work, so it checks
		// that stop ends an idle loop; join then allows up to five seconds.
		while (thread.getState() != Thread.State.WAITING) {
			Thread.sleep(10);
		}
		loop.stop();
		thread.join(5000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void eventLoopRefusesTasksOverItsLimit() {
		// The loop is never started, so nothing takes tasks off the queue and add keeps accepting
		// them until it returns false, after 20480 tasks.
		EventLoop loop = new EventLoop("test-full");
		FunctionExecuter<Void> nothing = new FunctionExecuter<Void>() {
			public Void executor() {
				return null;
			}
		};
		int accepted = 0;
		while (loop.add(nothing)) {
			accepted++;
		}
		assertEquals(20480, accepted);
	}

	@Test(timeout = 10000)
	public void poolSizeZeroRunsFourTasksAtOnceInOrder() {
		// Four meeting tasks finish only if all four run at once, and the results must come back
		// in task order.
		assertEquals(Arrays.asList("0@own", "1@own", "2@own", "3@own"),
				new ParallelExecuter<>(0, meetingTasks(4)).run());
	}

	@Test
	public void failedTaskKeepsItsPlaceAsNull() {
		List<FunctionExecuter<String>> tasks = new ArrayList<>();
		// The null value makes toUpperCase throw, and the result list must still hold null in that
		// task's place between "A" and "C".
		for (final String value : new String[] {"a", null, "c"}) {
			tasks.add(new Func1<String,String>(value) {
				public String executor() {
					return m_p0.toUpperCase();
				}
			});
		}
		assertEquals(Arrays.asList("A", null, "C"), new ParallelExecuter<>(2, tasks).run());
	}

	@Test(timeout = 10000)
	public void threadsRunEveryTaskAtOnceInOrder() {
		assertEquals(Arrays.asList("0@own", "1@own"), new ParallelExecuterViaThreads<>(meetingTasks(2)).run());
	}
}

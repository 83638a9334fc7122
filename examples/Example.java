/*
 * Exercises the utility library the way a caller would and prints each result: the time stamp and
 * service address helpers, random strings, and the two parallel executers running the same three
 * bound tasks. It then runs one task on an event loop, logs a line, and round-trips a verification
 * code and time stamp through a composed mail text. Each step is independent, except that the loop
 * must be started before the task is added, and stopped only after the latch shows the task ran.
 */
import com.c0124.utility.C0124Helper;
import com.c0124.utility.concurrent.EventLoop;
import com.c0124.utility.concurrent.ParallelExecuter;
import com.c0124.utility.concurrent.ParallelExecuterViaThreads;
import com.c0124.utility.functional.Func1;
import com.c0124.utility.functional.Func2;
import com.c0124.utility.functional.FunctionExecuter;
import com.c0124.utility.logger.CLogger;
import com.c0124.utility.security.RandomGenerator;
import com.c0124.utility.verifyemail.VerifyEmail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Uses the library as a caller would and prints what it gets back; run by the README's example
 * command.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        System.out.println("UTC time stamp: " + C0124Helper.getUtcTimeStamp());
        System.out.println("service address: " + C0124Helper.getServiceUrl());
        System.out.println("random string: " + new RandomGenerator().GetRandomString(12));

        // Each task binds i and i*10 when it is built, so task 2 returns "2+20=22 on <thread
        // name>".
        List<FunctionExecuter<String>> tasks = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            tasks.add(new Func2<String,Integer,Integer>(i, i * 10) {
                public String executor() {
                    return m_p0 + "+" + m_p1 + "=" + (m_p0 + m_p1) + " on " + Thread.currentThread().getName();
                }
            });
        }
        System.out.println("ParallelExecuter: " + new ParallelExecuter<>(2, tasks).run());
        System.out.println("ParallelExecuterViaThreads: " + new ParallelExecuterViaThreads<>(tasks).run());

        // Main waits on this latch so that it does not stop the loop before the task has printed.
        final CountDownLatch done = new CountDownLatch(1);
        EventLoop loop = new EventLoop("example-loop");
        loop.start();
        loop.add(new Func1<Void,String>("hello") {
            public Void executor() {
                System.out.println("EventLoop: " + m_p0 + " on " + Thread.currentThread().getName());
                done.countDown();
                return null;
            }
        });
        done.await();
        loop.stop();

        CLogger.getInstance().getLogger("c0124.example").debug("a line logged through CLogger");

        VerifyEmail mail = new VerifyEmail("en");
        // The code comes from the address and is put into the text with the current time stamp;
        // the last print reads both back out of that text.
        String code = mail.produceVerifyCode("someone@mail.example");
        String text = mail.composeMailTextViaVerifyCode(code, C0124Helper.getUtcTimeStamp());
        System.out.println("subject: " + mail.getSubjectPrefix() + ", from " + mail.getSenderUserName()
                + " <" + mail.getSenderEmailAddress() + ">");
        System.out.println("mail text: " + text);
        System.out.println("read back: code " + mail.getVerifyCodeFromMailText(text)
                + ", time stamp " + mail.getTimeStampFromMailText(text));
    }
}

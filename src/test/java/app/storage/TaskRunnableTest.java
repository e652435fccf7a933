package app.storage;

import static org.junit.Assert.assertFalse;

import app.photo.task.ActionModeHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.ReferenceQueue;

/** Task 2, the thread that releases references as they are enqueued, ends when it is interrupted. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theReleaseThreadEndsWhenInterrupted() throws Exception {
        ActionModeHolder holder = new ActionModeHolder();
        holder.menuCache = new ReferenceQueue<Object>();
        Thread thread = new Thread(new TaskRunnable(holder, 2));
        thread.setDaemon(true);
        thread.start();
        thread.interrupt();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}

/*
 * Completes a TaskCompletionSource when a CompletionListener reports back: an exception fails the
 * task, and otherwise the stored TaskResult becomes its result. When awaitResult is set, it first
 * starts a thread given the owner and a one-count latch, then blocks the caller for up to two
 * seconds on that latch. The result is set whether or not the latch was released. Only trySet
 * calls are used, so a task that is already complete is left unchanged.
 */
package task;

import com.applovin.exoplayer2.b.a0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import completion.CompletionListener;

import core.ExecutorHolder;
import core.TaskResult;

public final class ResultCompletion implements CompletionListener {
   public final ResultOwner owner;
   public final TaskCompletionSource completionSource;
   public final boolean awaitResult;
   public final TaskResult result;

   @Override
   public final void onResult(Exception exception) {
      ResultOwner owner = this.owner;
      TaskCompletionSource completionSource = this.completionSource;
      boolean awaitResult = this.awaitResult;
      TaskResult result = this.result;
      if (exception != null) {
         completionSource.trySetException(exception);
      } else {
         if (awaitResult) {
            // The latch goes to the new thread, and the wait below ends when it counts down or
            // when the deadline passes.
            CountDownLatch latch = new CountDownLatch(1);
            (new Thread(new a0_2(owner, latch, 3))).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executor = ExecutorHolder.executor;
            boolean interruptedEx = false;

            // wait up to two seconds, ignoring interrupts but restoring the flag afterwards
            try {
               long timeout = timeUnit.toNanos(2L);
               // The deadline is fixed once, so an interrupt shortens the remaining wait instead
               // of restarting it: after an interrupt at 0.5 s, the next await gets about 1.5 s.
               long deadline = timeout + System.nanoTime();

               while(true) {
                  try {
                     latch.await(timeout, TimeUnit.NANOSECONDS);
                     // A timeout also breaks here, because the false return of await is not
                     // checked.
                     break;
                  } catch (InterruptedException e) {
                     interruptedEx = true;
                     timeout = deadline - System.nanoTime();
                  }
               }
            } finally {
               if (interruptedEx) {
                  // Sets the interrupt status again after the loop swallowed it, so callers
                  // further up can still see it.
                  Thread.currentThread().interrupt();
               }
            }
         }

         // Reached after the wait, so even a timed-out wait completes the task with the same
         // result.
         completionSource.trySetResult(result);
      }

   }

   public ResultCompletion(ResultOwner owner, TaskCompletionSource completionSource, boolean awaitResult, TaskResult result) {
      this.owner = owner;
      this.completionSource = completionSource;
      this.awaitResult = awaitResult;
      this.result = result;
   }
}

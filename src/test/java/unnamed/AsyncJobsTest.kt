/* Tests of the coroutine, flow and timing helpers. */
package unnamed

import android.view.View
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs under Robolectric because the session test builds an android View; the runTest tests count
 * time on runTest's virtual clock, so their delays cost no real time.
 */
@RunWith(RobolectricTestRunner::class)
class AsyncJobsTest {
    /**
     * A scope whose context holds no Job: isJobActive still reports it active, while cancelScope
     * rejects it with IllegalStateException.
     */
    private val noJob = object : CoroutineScope { override val coroutineContext = EmptyCoroutineContext }

    @Test fun scopeHelpers() {
        val made = ComposeUtils.createComposeScope(EmptyCoroutineContext)
        // createComposeScope gives a scope that reports active until cancelScope, here with a null
        // cause, makes it inactive.
        assertTrue(ComposeUtils.isJobActive(made) && ComposeUtils.isJobActive(noJob))
        ComposeUtils.cancelScope(made, null)
        assertFalse(ComposeUtils.isJobActive(made))
        assertThrows(IllegalStateException::class.java) { ComposeUtils.cancelScope(noJob, null) }
    }

    @Test fun periodicEmitter() = runTest {
        val got = mutableListOf<SharingCommand>()
        PeriodicEmitter(Timing(100, 50))(FlowCollector { got += it }, 2)
        PeriodicEmitter(Timing(100, 50))(FlowCollector { got += it }, 0)
        PeriodicEmitter(Timing(10, 0))(FlowCollector { got += it }, 0)
        // The three calls together give START, STOP and two STOP_AND_RESET_REPLAY_CACHE in that
        // order; only the call with a count of 2 is not a zero count.
        assertEquals(listOf(SharingCommand.START, SharingCommand.STOP, SharingCommand.STOP_AND_RESET_REPLAY_CACHE,
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE), got)
        // runTest skips delays on its virtual clock, so currentTime is the total the emitters
        // waited: 160 ms.
        assertEquals(160, currentTime)
    }

    @Test fun safeFlow() = runTest {
        val causes = mutableListOf<Throwable?>()
        val tail: suspend FlowCollector<Int>.(Throwable?) -> Unit = { causes += it; emit(9) }
        // On normal completion the tail runs with a null cause, and its emit(9) comes after the
        // upstream's 1.
        assertEquals(listOf(1, 9), SafeFlow(flowOf(1), tail).toList())
        val boom = IOException()
        // When the upstream throws, the tail still runs, with that exception as its cause, and the
        // same instance reaches the collector.
        val thrown = runCatching { SafeFlow(flow<Int> { throw boom }, tail).collect {} }.exceptionOrNull()
        assertSame(boom, thrown)
        assertEquals(listOf(null, boom), causes)
    }

    @Test fun flowLauncherRetries() = runTest {
        var runs = 0
        val leaf = object : BlockLauncher(null, null) {
            override suspend fun run(options: Any?) { assertEquals("o", options); if (++runs < 3) throw IOException() }
        }
        // The leaf fails on runs 1 and 2 and succeeds on run 3, so a count of 2 is enough: 3 runs
        // in all, each given the session's options "o".
        FlowLauncher(Session(EmptyCoroutineContext, "o"), 2, leaf).launch()
        assertEquals(3, runs)
        runs = 0
        // With a count of 1 the launch ends with the leaf's IOException, before the third,
        // succeeding run.
        assertTrue(runCatching { FlowLauncher(Session(EmptyCoroutineContext, "o"), 1, leaf).launch() }.exceptionOrNull() is IOException)
    }

    @Test fun cancellableJob() = runTest {
        val log = mutableListOf<Any?>()
        fun job(scope: JobScope, work: ContextHolder) = CancellableJob(scope, Dispatchers.Unconfined, work, {},
            { log += "ok $it" }, { log += "fail" }, { log += "done" })
        job(JobScope("cfg"), { c, _ -> c }).run(this)
        val owned = JobScope(null).apply { job = RunningJob() }
        job(owned) { _, _ -> throw CancellationException() }.run(this)
        job(JobScope(null)) { _, _ -> throw CancellationException() }.run(this)
        // Only the first job logs: its work returns the scope's config, giving "ok cfg" then
        // "done"; the jobs whose work throws CancellationException log neither failure nor
        // completion.
        assertEquals(listOf("ok cfg", "done"), log)
        // The scope that owns a RunningJob gets CancelReason.DEFAULT recorded as that job's stop
        // reason.
        assertEquals(CancelReason.DEFAULT, owned.job!!.stopReason)
        val inactive = CoroutineScope(Job().apply { cancel() })
        // Run from a scope whose Job is already cancelled, the CancellationException is thrown
        // back to the caller instead of being absorbed.
        val rethrown = runCatching { job(owned) { _, _ -> throw CancellationException() }.run(inactive) }
        assertTrue(rethrown.exceptionOrNull() is CancellationException)
    }

    @Test fun samplerSequences() = runTest {
        // Window 30 ms, pages of 10, alignment 4, units of 2 bytes; the delay provider has period
        // 100 and gap 7, and the buffer holds 5 to 13.
        val sampler = Sampler(DelayProvider(100, 7), SampleBuffer(LongArray(9) { it + 5L }), 30, 10, 4, 2)
        assertEquals(287, DelaySequence(250, sampler).run().value)
        val source = SkipSource().apply { owner = sampler }
        assertEquals(0, source.skipBytes(0, 25).value)
        source.shouldSkip = true
        // Without shouldSkip the skip is 0; with it the same call gives 30, equal to this
        // sampler's window.
        assertEquals(30, source.skipBytes(0, 25).value)
        assertEquals(24, source.readAvailable(0, 95, 0))
        source.owner = Sampler(DelayProvider(1, 1), SampleBuffer(LongArray(0)), 1, 1, 1, 1)
        // With an owner whose buffer is empty, the arguments that gave 24 now give 0.
        assertEquals(0, source.readAvailable(0, 95, 0))
    }

    @Test fun delayContinuation() {
        val got = mutableListOf<Any?>()
        val outer = object : Completion(Continuation<Any?>(EmptyCoroutineContext) { got += it.getOrNull() }) {
            override fun invokeSuspend(result: Any?) = result
        }
        val provider = object : DelayProvider(1, 1) {
            override suspend fun delay(millis: Long): Any? { got += millis; return "x" }
        }
        // The provider's delay is overridden to record its argument and return "x" at once; the
        // label starts at 5.
        val cont = DelayContinuation(provider, outer).apply { label = 5 }
        cont.resumeWith(Result.success("r"))
        assertEquals("r", cont.result)
        // Resuming stores the result and sets the sign bit of label, the mark that makes delay go
        // on at the saved label.
        assertEquals(5 or Int.MIN_VALUE, cont.label)
        // The resume re-entered delay, here with 0, and its "x" was passed on to the outer
        // completion's continuation.
        assertEquals(listOf<Any?>(0L, "x"), got)
    }

    @Test fun delayFailureAndCancellationReachTheCaller() {
        val provider = DelayProvider(1, 1)
        val got = LinkedBlockingQueue<Result<Any?>>()
        val job = Job()
        fun caller() = object : Completion(Continuation<Any?>(job) { got += it }) {
            override fun invokeSuspend(result: Any?) = result
        }
        // A failure handed to the continuation is delivered to the caller's continuation.
        DelayContinuation(provider, caller()).resumeWith(Result.failure(IOException()))
        assertTrue(got.poll()?.exceptionOrNull() is IOException)
        val call: suspend Long.() -> Any? = provider::delay
        // A 5000 ms delay cannot finish at once, so the call returns COROUTINE_SUSPENDED.
        assertSame(COROUTINE_SUSPENDED, call.startCoroutineUninterceptedOrReturn(5000L, DelayContinuation(provider, caller())))
        job.cancel()
        // Cancelling the Job in the caller's context ends the pending delay with
        // CancellationException at the caller; poll waits up to 5 s for it.
        assertTrue(got.poll(5, TimeUnit.SECONDS)?.exceptionOrNull() is CancellationException)
    }

    @Test fun zeroAnimator() = runTest {
        val anim = ZeroAnimator(ScopeFactory(EmptyCoroutineContext))
        val steps = mutableListOf<Float>()
        anim.value = 1f
        withContext(FrameClock()) { anim.animateToZero({ steps += it }, {}) }
        // Under FrameClock the run from 1 to 0 reports 8 steps and leaves the value at 0.
        assertEquals(8, steps.size)
        assertEquals(0f, anim.value)
        anim.value = 1f
        withContext(FrameClock() + SpeedScale(0f)) { anim.animateToZero({ steps += it }, {}) }
        // With SpeedScale(0f) in the context one more step is reported, and its value is still 1.
        assertEquals(1f, steps.last())
        assertEquals(9, steps.size)
        anim.value = 1f
        val first = launch(FrameClock()) { anim.animateToZero({}, {}) }
        runCurrent()
        // While the first animation is still running after runCurrent, a second animateToZero on
        // the same animator fails with IllegalStateException.
        assertTrue(runCatching { anim.animateToZero({}, {}) }.exceptionOrNull() is IllegalStateException)
        first.cancel()
        runCurrent()
        // Cancelling the first animation clears animating once its coroutine has run its
        // cancellation.
        assertFalse(anim.animating)
    }

    @Test fun parallelTasks() = runTest {
        val got = mutableListOf<String>()
        val lambda = StatusMessageLambda(LaunchTarget { p, v -> got += "$p$v" },
            LaunchSource { p -> if (p == 2) delay(10); "v" }, null)
        // invoke returns the Job of the second task; the first task, whose source does not delay,
        // has delivered "1v" by then.
        val second = lambda.invoke(this, Continuation<Any?>(EmptyCoroutineContext) {}) as Job
        assertEquals(listOf("1v"), got)
        assertTrue(second.isActive)
        // Moving virtual time past the 10 ms delay lets the second task deliver "2v".
        advanceUntilIdle()
        assertEquals(listOf("1v", "2v"), got)
    }

    @Test fun viewSessions() {
        val owner = Job()
        var outcome: Result<Any?>? = null
        val holder = ViewScopeHolder(View(RuntimeEnvironment.getApplication()), object : SessionService {}, CoroutineScope(owner))
        // Continuation(owner) puts the owner Job in the context, and its callback records how this
        // startSession ends.
        holder.startSession(null, Continuation(owner) { outcome = it })
        val first = holder.sessionRef.get() as ViewSession
        holder.startSession(null, Continuation(owner) {})
        assertFalse(first.isOpen)
        // Starting a second session stops the first, which is closed, and its startSession ends
        // with CancellationException.
        assertTrue(outcome!!.exceptionOrNull() is CancellationException)
        val second = holder.sessionRef.get() as ViewSession
        owner.cancel()
        assertFalse(second.isOpen)
        // Cancelling the owner stops the current session, and because sessionRef still held it,
        // sessionRef is cleared.
        assertNull(holder.sessionRef.get())
    }
}

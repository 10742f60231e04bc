/*
 * Checks an event service against the JSON it is started with: how the log level is parsed, the
 * worker built from the report settings, which logged events the worker keeps, and how app pause
 * and resume move queued events and the scheduled report task. Each test builds a service through
 * init, then reads the service's worker, its queued and stored events, and its app-state listener
 * directly.
 */
package com.appodeal.ads.services.event_service

import androidx.test.core.app.ApplicationProvider
import com.appodeal.ads.ApdServiceInitParams
import com.appodeal.ads.services.event_service.internal.EventExecutor
import com.appodeal.ads.utils.Log.LogLevel
import com.appodeal.ads.utils.app.AppState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventServiceTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The Boolean is read when init returns, so it is true only if onInitialize called the
     * listener before returning.
     */
    private fun init(params: JSONObject?): Pair<EventService, Boolean> {
        val service = EventService()
        var finished = false
        service.onInitialize(context, ApdServiceInitParams(params)) { finished = true }
        return service to finished
    }

    @Test
    fun levelIsParsedExactlyAndWorkerOnlyWithParams() {
        // Lowercase "debug" maps to LogLevel.debug, while the mixed-case "Debug" below falls back
        // to none, so level matching is case-sensitive.
        val (service, finished) = init(JSONObject().put("event_log_level", "debug")
            .put("event_report_url", "u").put("event_report_size", 5).put("event_report_interval", 60))
        assertTrue(finished)
        assertEquals(LogLevel.debug, service.logLevel)
        val worker = service.eventWorker
        assertEquals("u", worker.reportUrl)
        assertEquals(5L, worker.reportSize)
        assertEquals(60L, worker.reportInterval)
        // With an interval given, initialisation has already scheduled the periodic report task.
        assertNotNull(worker.scheduledTask)

        assertEquals(LogLevel.none, init(JSONObject().put("event_log_level", "Debug")).first.logLevel)
        // With null JSON the listener is still called, but no worker is created.
        val (bare, bareFinished) = init(null)
        assertTrue(bareFinished)
        assertNull(bare.eventWorker)
    }

    @Test
    fun handlerKeepsEventsUpToItsLevel() {
        // At level debug the handler keeps events logged at none or debug and drops verbose ones.
        val service = init(JSONObject().put("event_log_level", "debug").put("event_report_interval", 60)).first
        val handler = service.createEventsHandler(context)
        handler.logEvent("kept", LogLevel.debug, mapOf<String, Any>("k" to 1))
        handler.logEvent("dropped", LogLevel.verbose, null)
        handler.logEvent("plain", LogLevel.none, emptyMap())
        // Logging is handed to EventExecutor, so the test queues a marker task and waits for it,
        // relying on the executor to have run the earlier add tasks by then.
        val latch = CountDownLatch(1)
        EventExecutor.execute { latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))

        val events = service.eventWorker.events
        // The text is stored under "message", and extras are merged into the payload, so an empty
        // map leaves only message and timestamp.
        assertEquals(listOf("kept", "plain"), events.map { it.payload["message"] })
        assertEquals(1, events[0].payload["k"])
        assertEquals(setOf("message", "timestamp"), events[1].payload.keys)
        // a handler made before onInitialize has no worker and drops everything
        EventService().createEventsHandler(context).logEvent("x", LogLevel.none, null)
    }

    @Test
    fun pauseFlushesAndCancelsResumeRestarts() {
        val service = init(JSONObject().put("event_report_interval", 60)).first
        val worker = service.eventWorker
        val listener = service.appStateChangeListener
        worker.add(com.appodeal.ads.services.event_service.internal.Event())
        val task = worker.scheduledTask

        // A pause with the flag true leaves the task and the queue as they were.
        listener.onAppStateChanged(null, AppState.Paused, true)
        assertSame(task, worker.scheduledTask)
        assertEquals(1, worker.events.size)

        // A pause with the flag false cancels the task and moves the queued event into storage.
        listener.onAppStateChanged(null, AppState.Paused, false)
        assertTrue(task.isCancelled)
        assertNull(worker.scheduledTask)
        assertTrue(worker.events.isEmpty())
        assertEquals(1, worker.storage.events.size)

        // Resume schedules a new task that is not cancelled.
        listener.onAppStateChanged(null, AppState.Resumed, false)
        assertNotNull(worker.scheduledTask)
        assertFalse(worker.scheduledTask.isCancelled)
    }
}

/*
 * Each test builds one helper class directly, drives it by hand and checks its output against
 * worked values; Robolectric supplies the package manager only where a test needs it. The future
 * test runs the timeout task at once instead of waiting. The task-time test replaces the clock
 * with a value the test moves forward, so every duration is exact.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tools.vietbm.peopledge.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The logic that the library fragments carry, run as written.
 */
public class LibraryFragmentsTest extends AppTestBase {

    @Test
    public void longListGrowsInsertsAndRejectsAWrongIndex() {
        ue2 list = new ue2();
        for (long i = 0; i < 10; i++) {
            list.a(i);
        }
        // After appending 0 to 9, inserting at 3 shifts the old values at 3..9 up one place, so
        // the last index, 10, holds 9.
        list.add(3, 99L);
        assertEquals(11, list.size());
        assertEquals(99L, list.e(3));
        assertEquals(9L, list.e(10));
        list.remove(0);
        // Removing index 0 moves 99 from index 3 to index 2.
        assertEquals(99L, list.e(2));
        // The hash must equal ArrayList's hash for the same elements.
        assertEquals(new ArrayList<Object>(list).hashCode(), list.hashCode());
        try {
            list.e(10);
            fail();
        } catch (IndexOutOfBoundsException e) {
            // After the remove ten items are left, so index 10 is one past the end.
            assertEquals("Index:10, Size:10", e.getMessage());
        }
    }

    @Test
    public void impressionsAreCountedPerAdUnitUpToAHundredUnits() {
        AdExposureTracker tracker = new AdExposureTracker();
        // Two impressions on the same unit give a count of 2 and keep the first start time, 100
        // rather than 200.
        new AdImpressionCounter(tracker, "unit", 100L).run();
        new AdImpressionCounter(tracker, "unit", 200L).run();
        assertEquals(Integer.valueOf(2), tracker.adCounts.get("unit"));
        assertEquals(Long.valueOf(100L), tracker.adStartTimes.get("unit"));
        assertEquals(100L, tracker.firstAdTime);
        for (int i = 1; i < 100; i++) {
            new AdImpressionCounter(tracker, "unit" + i, 300L).run();
        }
        // "unit" plus units 1 to 99 make 100 distinct units, so a hundred-and-first unit is not
        // recorded.
        new AdImpressionCounter(tracker, "one too many", 400L).run();
        assertEquals(100, tracker.adCounts.size());
        assertNull(tracker.adCounts.get("one too many"));
    }

    @Test
    public void timeoutFailsTheFutureAndCancelsTheDelegate() throws Exception {
        fl0<String> pending = new fl0<>();
        // This is taken before the timeout task runs; the expected message uses the delegate's
        // text as it was then.
        String pendingText = String.valueOf(pending);
        TimedFuture<String> timed = new TimedFuture<>(pending);
        // Runs the timeout task at once on a delegate that never completes.
        new TimeoutFutureRunnable<>(timed).run();
        assertTrue(pending.isCancelled());
        try {
            timed.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof FutureTimeoutException);
            assertEquals("Timed out: " + pendingText, e.getCause().getMessage());
        }

        fl0<String> done = new fl0<>();
        done.complete("result");
        TimedFuture<String> inTime = new TimedFuture<>(done);
        // A delegate that is already complete keeps its result when the timeout task runs.
        new TimeoutFutureRunnable<>(inTime).run();
        assertEquals("result", inTime.get());
    }

    @Test
    public void readOnlyIteratorReadsButRefusesChanges() {
        ReadOnlyStringIterator iterator =
                new ReadOnlyStringIterator(new UnmodifiableStringList(Arrays.asList("a", "b")), 1);
        assertEquals("b", iterator.next());
        // The iterator starts at index 1, so next returns b and steps past it; previous then
        // returns b again.
        assertEquals("b", iterator.previous());
        try {
            iterator.set("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void grantedRequestedPermissionsAreListed() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        info.requestedPermissions = new String[]{"granted", "denied"};
        // Only the first requested permission carries the granted flag.
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0};
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        ph0 holder = new ph0();
        holder.e = context;
        assertEquals(Collections.singletonList("granted"), new sh0(holder).call());
    }

    @Test
    public void suppressedListsAreKeptPerThrowable() {
        ThrowableCache cache = new ThrowableCache();
        Throwable first = new Exception();
        // Passing false looks up without creating. Passing true creates a list on first use and
        // returns that same list later.
        assertNull(cache.getSuppressedExceptions(first, false));
        List<Throwable> list = cache.getSuppressedExceptions(first, true);
        assertSame(list, cache.getSuppressedExceptions(first, false));
        assertTrue(list != cache.getSuppressedExceptions(new Exception(), true));
    }

    @Test
    public void datesParseInTheUsFormatOrIso8601() {
        zt3 adapter = new zt3();
        Date date = adapter.a("2020-01-02T03:04:05Z");
        // 2020-01-02T03:04:05Z is 1577934245 seconds after the epoch: 1577836800 for 2020-01-01,
        // plus 86400, plus 3*3600 + 4*60 + 5.
        assertEquals(1577934245000L, date.getTime());
        // Formatting with the adapter's own field a and parsing the result back gives the same
        // instant.
        assertEquals(date, adapter.a(adapter.a.format(date)));
        try {
            adapter.a("not a date");
            fail();
        } catch (ns3 e) {
            // The exception message is the rejected text itself.
            assertEquals("not a date", e.getMessage());
        }
    }

    @Test
    public void taskTimesAreReportedUnderTheirTaskAndLabel() {
        final long[] now = {100L};
        af1 report = new af1();
        bf1 label = new bf1();
        label.a = "signals";
        label.b = k12.SIGNALS;
        label.c = k12.RENDERER;
        cf1 listener = new cf1(report, Collections.singleton(label), new ty() {
            @Override
            long b() {
                return now[0];
            }
        });
        listener.a(k12.SIGNALS, "s");
        now[0] = 350L;
        listener.a(k12.SIGNALS, "s", new Exception());
        listener.a(k12.RENDERER, "r");
        now[0] = 400L;
        listener.c(k12.RENDERER, "r");
        // Task s starts at 100 and ends with an exception at 350, giving f.250. Task r runs from
        // 350 until c is called at 400, giving s.50. The label spans from the SIGNALS start to the
        // RENDERER end, 100 to 400, giving s.300.
        assertEquals("f.250", report.a.get("task.s"));
        assertEquals("s.50", report.a.get("task.r"));
        assertEquals("s.300", report.a.get("label.signals"));
    }
}

package com.hrms.hrmapplication.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import hrmsserver.HrmsServer;

/** Runs each test against a freshly seeded HRMS server stand-in, with helpers to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    HrmsServer server;
    final ByteArrayOutputStream sms = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        server = new HrmsServer(Paths.get("stubs/hrms-server/seed.txt"), new PrintStream(sms, true, "UTF-8"));
        server.start(HrmsServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets every AsyncTask started so far, and those their onPostExecute starts, run to the end. */
    static void runTasks() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            done.await(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The last OTP that the SMS gateway's stand-in printed. */
    String lastOtp() {
        Matcher m = Pattern.compile("OTP is (\\d+)").matcher(sms.toString());
        String otp = null;
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    static void clickRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}

package com.fenmetec.mahabharat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.retrofit.ApiClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app against a local server that answers each endpoint with the user_data a test puts
 * in {@link #served}, in the server's envelope; an endpoint left out answers resultCode "0".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static MockWebServer server;
    protected final Map<String, String> served = new HashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void serve() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
            ApiClient.BASE_URL = server.url("/").toString();
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                List<String> path = request.getRequestUrl().pathSegments();
                String data = served.get(path.get(path.size() - 1));
                return new MockResponse().setBody(data == null
                        ? "{\"data\":{\"message\":\"Nothing here\",\"resultCode\":\"0\",\"user_data\":[]}}"
                        : "{\"data\":{\"message\":\"Done\",\"resultCode\":\"1\",\"user_data\":" + data + "}}");
            }
        });
    }

    protected MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Waits until every request the app made has been answered and its callback has run. */
    public static void settle() {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews below the view, in layout order; an empty field's hint in brackets. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0)
                texts.add(text.getText().toString());
            else if (text.getHint() != null)
                texts.add("[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}

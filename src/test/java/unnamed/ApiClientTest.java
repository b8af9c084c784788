/*
 * Drives ApiClient and BasePresenter against routes set on Screens.backend(), and reads each
 * outcome after Screens.idle(). The shared callback puts successes in seen[0] and error messages
 * in seen[1], so each check shows whether an answer, a refusal's text or nothing at all reached
 * the caller.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.raltavio.client.Screens;
import com.raltavio.client.module.BaseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendStandIn;

/** The app's network client against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    static class Echo extends BaseData {
        JsonObject data;
    }

    /**
     * Slots are overwritten but never cleared, which is why the later checks read only seen[1];
     * JUnit's new instance per test starts both at null, and the detach test relies on that.
     */
    private final String[] seen = new String[2];

    private <T> ApiClient.Callback<T> record() {
        return new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                // An Echo is recorded as its data's compact JSON, such as {"word":"사과"}; anything
                // else goes through String.valueOf.
                seen[0] = String.valueOf(data instanceof Echo ? ((Echo) data).data : data);
            }

            @Override
            public void onError(String msg) {
                seen[1] = msg;
            }
        };
    }

    @Test
    public void answersReachTheCallbackAndRefusalsCarryTheServersMessage() throws Exception {
        BackendStandIn backend = Screens.backend();
        backend.on("/test/echo", req -> {
            if (req.param("word") == null) {
                throw new BackendStandIn.Failure(400, "缺少单词");
            }
            return Collections.singletonMap("word", req.param("word"));
        });
        ApiClient.get("test/echo", Collections.singletonMap("word", "사과"), Echo.class, record());
        Screens.idle();
        assertEquals("{\"word\":\"사과\"}", seen[0]);

        // The empty POST body carries no word, so the route throws, and the Failure's message is
        // expected in onError.
        ApiClient.post("test/echo", new JsonObject(), Echo.class, record());
        Screens.idle();
        assertEquals("缺少单词", seen[1]);

        ApiClient.get("no/such/path", null, Echo.class, record());
        Screens.idle();
        // Routes are registered with a leading slash while calls leave it out; the expected error
        // shows the path as /no/such/path, with the slash added.
        assertEquals("没有这个接口: /no/such/path", seen[1]);
    }

    @Test
    public void aDetachedPresenterDropsLateAnswers() throws Exception {
        Screens.backend().on("/test/late", req -> "late");
        BasePresenter presenter = new BasePresenter(new Object());
        presenter.get("test/late", null, Echo.class, record());
        // Detaching before idle means neither callback runs, so both slots stay null.
        presenter.detachView();
        Screens.idle();
        assertNull(seen[0]);
        assertNull(seen[1]);
    }
}

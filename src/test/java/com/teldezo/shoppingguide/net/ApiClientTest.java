/*
 * Checks the network client against the stub server: a request on a category route must return the
 * seed's data, and the same request against a closed port must fail with an I/O cause.
 */
package com.teldezo.shoppingguide.net;

import com.teldezo.shoppingguide.StubApi;
import com.teldezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Map<String, String> categoryParams() {
        Map<String, Object> param = new HashMap<>();
        // The route and type are encoded, then buildParams turns the map into the string map that
        // the client's methods take.
        param.put("r", ParamsUtil.encode("home/agg-class"));
        param.put("type", ParamsUtil.encode("0"));
        return ParamsUtil.buildParams(param, RuntimeEnvironment.getApplication());
    }

    @Test
    public void routeAnswersWhatTheSeedHolds() throws Exception {
        StubApi.start();
        ResponseCategoryPro answer = ApiClient.create("http://api.shopping.example/")
                .getCategoryPro(categoryParams()).toBlocking().first();
        assertEquals(0, answer.getStatus());
        assertEquals(4, answer.getData().size());
        assertEquals("女装", answer.getData().get(0).getName());
        assertEquals(3, answer.getData().get(0).getSub_class().size());
    }

    @Test
    public void serverDownGivesTheErrorPath() throws Exception {
        StubApi.down();
        try {
            ApiClient.create("http://api.shopping.example/").getCategoryPro(categoryParams()).toBlocking().first();
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            // The blocking call wraps the checked IOException in a RuntimeException, so the test
            // checks the cause.
            assertTrue(e.getCause() instanceof java.io.IOException);
        } finally {
            // Points the URL back at the stub, so later tests in the same run reach the server
            // again.
            StubApi.start();
        }
    }
}

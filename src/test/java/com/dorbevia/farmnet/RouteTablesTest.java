/*
 * Checks that ARouter, once initialised in a Robolectric application, loads its generated route
 * tables and resolves them. One test fetches the serialization service by interface and by path,
 * then checks that withObject stores a map in the postcard's extras as JSON text. The other test
 * reads every root table itself and loads each group's routes into a fresh map. It then checks
 * that completing a postcard built from each path gives that group, destination class and route
 * type. The @Before step runs ARouter.init before each test, so both tests see the tables found at
 * init.
 */
package com.dorbevia.farmnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.dorbevia.device.bean.base.JsonServiceImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ARouter.init finds the route tables as on a device and resolves every route they hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTablesTest {

    private Application app;

    @Before
    public void initRouter() {
        app = RuntimeEnvironment.getApplication();
        // The same application is kept in a field because the second test passes it to ClassUtils
        // to list the package that init scans.
        ARouter.init(app);
    }

    @Test
    public void withObjectSerializesThroughTheJsonServiceRoute() {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        assertTrue(service instanceof JsonServiceImpl);
        // assertSame, not assertEquals: the path lookup must return the very provider object the
        // by-type lookup gave.
        assertSame(service, ARouter.getInstance().build("/service/json").navigation());

        Postcard postcard = ARouter.getInstance().build("/app/MainActivity")
                .withObject("bean", Collections.singletonMap("farmId", 7));
        // withObject goes through that serialization service, and a one-entry map holding the int
        // 7 must come out as exactly {"farmId":7}, with no decimal point on the number.
        assertEquals("{\"farmId\":7}", postcard.getExtras().getString("bean"));
    }

    @Test
    public void everyRouteOfEveryGroupFoundAtInitResolvesToItsClass() throws Exception {
        // A TreeMap, so groups are checked in name order and a failure message lists them sorted.
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        for (String name : ClassUtils.getFileNameByPackageName(app, "com.alibaba.android.arouter.routes")) {
            // Only root tables are instantiated; they map group names to group table classes,
            // which are loaded one by one below.
            if (name.startsWith("com.alibaba.android.arouter.routes.ARouter$$Root$$")) {
                ((IRouteRoot) Class.forName(name).getConstructor().newInstance()).loadInto(groups);
            }
        }
        // Group tables come in as the classes they name compile; service is in from the start.
        assertTrue(groups.toString(), groups.containsKey("service"));
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            // Each group class is built through its no-arg constructor and fills a fresh map from
            // path to RouteMeta; an empty group fails with its name as the message.
            group.getValue().getConstructor().newInstance().loadInto(atlas);
            assertTrue(group.getKey(), !atlas.isEmpty());
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                Postcard postcard = ARouter.getInstance().build(route.getKey());
                // completion looks the path up in the tables loaded at init and fills the
                // postcard; the asserts compare its result with the table's own RouteMeta, by
                // identity for destination and type.
                LogisticsCenter.completion(postcard);
                assertEquals(route.getKey(), group.getKey(), postcard.getGroup());
                assertSame(route.getKey(), route.getValue().getDestination(), postcard.getDestination());
                assertSame(route.getKey(), route.getValue().getType(), postcard.getType());
            }
        }
    }
}

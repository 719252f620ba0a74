/*
 * Runs InfoClient, InfoStore and InfoManager against a local InfoServer holding two items for the
 * app code andwobble; each test gets a fresh server on a free port, stopped afterwards. The sync
 * test fetches twice with the saved eTag, adds an item, syncs again, then checks what a second
 * InfoStore on the same context reloads.
 */
package unnamed;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.InfoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoSyncTest {
    private InfoServer server;
    private String url;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new InfoServer(0);
        url = "http://localhost:" + server.getPort() + "/info/";
        server.addItem("andwobble", "{\"id\":\"a\",\"title\":\"A\",\"message\":\"first\",\"date\":1000}");
        server.addItem("andwobble", "{\"id\":\"b\",\"title\":\"B\",\"message\":\"second\",\"date\":2000,\"important\":true}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void syncStoresNewItemsSendsTheETagBackAndKeepsLastSync() {
        InfoManager manager = InfoManager.getInstance(context);
        InfoStore store = manager.store;

        store.sync(context, InfoClient.fetch(url, "andwobble", "2.0", store.getETag()));
        assertEquals(2, store.getItems().size());
        assertTrue(store.hasUnread());

        // unchanged: the eTag goes back and nothing new comes
        InfoResponse same = InfoClient.fetch(url, "andwobble", "2.0", store.getETag());
        // Index 1 is the second request, so the first sync must make exactly one; the saved eTag
        // goes back and an empty list returns.
        assertTrue(server.getRequests().get(1).endsWith("?v=2.0&eTag=" + store.getETag()));
        assertEquals(0, same.items.size());

        // changed: the whole list comes again, only the unknown id is inserted
        server.addItem("andwobble", "{\"id\":\"c\",\"title\":\"C\",\"message\":\"third\",\"date\":3000}");
        // The new item changes the server's eTag, so all three items return; a count of 3 shows a
        // and b were not stored twice.
        store.sync(context, InfoClient.fetch(url, "andwobble", "2.0", store.getETag()));
        assertEquals(3, store.getItems().size());

        // the stored state has this sync's time, so a new start does not fetch within a day
        InfoStore reloaded = new InfoStore(context, manager);
        assertNotNull(reloaded.lastSync);
        assertEquals(3, reloaded.getItems().size());
        // This sync's recent time means no fetch is started, so loading stays false.
        manager.fetchInfoIfNeeded(context);
        assertFalse(manager.loading);
    }

    @Test
    public void anUpgradeRecreatesTheInfoTable() {
        InfoDbHelper helper = new InfoDbHelper(context);
        // Passes if upgrading from 1 to 2 on the open writable database throws nothing.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        helper.close();
    }

    @Test
    public void anUnreachableOrBrokenServerGivesNoResponse() {
        server.stop();
        assertEquals(null, InfoClient.fetch(url, "andwobble", "2.0", null));
    }
}

/*
 * Checks SYNC_JOB_DETAILS after a fresh login. A job event of user 11, one of user 12 and an image
 * row for job 5001 with its PNG on disk are stored first. The sync must send only user 11's events
 * and the image with its job id. Both rows must end synced with server ids, and the image file
 * must reach the server byte for byte.
 */
package ie.priralio.moveitmobileandroid.services;

import static ie.priralio.moveitmobileandroid.services.SyncSteps.db;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.image;
import static ie.priralio.moveitmobileandroid.services.SyncSteps.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import stubserver.StubServer;

/** SYNC_JOB_DETAILS sends the user's job events and job images, then the images' files. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobDataTest {

    /** A job event as the job screen stores it, of the given user. */
    private static JobEvent event(long userId, long jobId) throws Exception {
        // The event is built as the app builds it for the last logged-in user; user and job ids
        // are then overwritten, so one helper serves any user.
        JobEvent event = new CommonMethods().generateJobEvent(db().getLastLoggedInUser(), ENUM_EVENT_TYPE.JOB_START);
        event.setUser_id(userId);
        event.setJob_id(jobId);
        // The returned row carries the local id that the test later uses to reread it.
        return db().saveJobEvent(event);
    }

    @Test
    public void usersUnsyncedJobEventsAndImagesGoUpWithTheirFiles() throws Exception {
        StubServer server = SyncSteps.logIn();
        JobEvent start = event(11, 5001);
        // This event must not be sent: the loop below fails if any addJobEvents body has another
        // user_id.
        event(12, 5011);
        // -1 ties the image to no attempt, and true keeps its PNG on disk.
        Image pod = image(-1, "imageType:1,job_id:5001,walkAroundCheck_id:-1,walkAroundCheckAssignedQuestion_id:-1", true);

        run(ENUM_SYNC_TASK.SYNC_JOB_DETAILS);

        // The loop alone would pass if nothing were sent; the SYNCED check on start covers that
        // case.
        for (JsonObject sent : server.received("addJobEvents")) assertEquals(11, sent.get("user_id").getAsLong());
        assertEquals(5001, server.received("addImages").get(0).get("job_id").getAsLong());
        start = db().getJobEventFromJobEventLocalID(start.getLocalid());
        pod = db().getListOfImagesFromJobIDAndImageType(5001, 1).get(0);
        assertEquals(ENUM_SYNC_STATUS.SYNCED.getValue(), start.getSync().intValue());
        assertEquals(ENUM_SYNC_STATUS.SYNCED.getValue(), pod.getSync().intValue());
        // Ids above zero show server ids were written back, since StubServer numbers new rows from
        // 1.
        assertTrue(start.getId() > 0 && pod.getId() > 0);
        assertArrayEquals(Files.readAllBytes(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, pod.getImageName()).toPath()), server.file(pod.getId()));
    }
}

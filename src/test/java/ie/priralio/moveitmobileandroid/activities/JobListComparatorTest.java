/*
 * Sorts plain Job objects with JobListComparator for each ENUM_JOB_LIST_ORDER value and compares
 * the resulting ids, with no Android runtime.
 */
package ie.priralio.moveitmobileandroid.activities;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ie.priralio.moveitmobileandroid.activities.adapters.comparators.JobListComparator;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_JOB_LIST_ORDER;
import ie.priralio.moveitmobileandroid.data.dao.Job;

/** The job list's sort orders. */
public class JobListComparatorTest {

    /**
     * Sets id so a job can be identified after sorting, plus the four fields the orders compare.
     */
    private static Job job(long id, int status, long deliveryTime, long localId, int jobType) {
        Job job = new Job();
        job.setId(id);
        job.setEnumStatus(status);
        job.setDeliveryTime(new Date(deliveryTime));
        job.setLocalid(localId);
        job.setJobType(jobType);
        return job;
    }

    private static List<Long> sorted(ENUM_JOB_LIST_ORDER order, Job... jobs) {
        List<Job> list = new ArrayList<>(Arrays.asList(jobs));
        list.sort(new JobListComparator(order));
        List<Long> ids = new ArrayList<>();
        for (Job job : list) ids.add(job.getId());
        return ids;
    }

    @Test
    public void eachOrderSortsByItsOwnFieldAscending() {
        // Values are chosen so each field gives a different order. Status 3,1,2 gives b,c,a;
        // delivery 200,300,100 gives c,a,b; local id 30,10,20 gives b,c,a; job type 1,2,0 gives
        // c,a,b.
        Job a = job(1, 3, 200, 30, 1);
        Job b = job(2, 1, 300, 10, 2);
        Job c = job(3, 2, 100, 20, 0);

        assertEquals(Arrays.asList(2L, 3L, 1L), sorted(ENUM_JOB_LIST_ORDER.STATUS, a, b, c));
        assertEquals(Arrays.asList(3L, 1L, 2L), sorted(ENUM_JOB_LIST_ORDER.DELIVERY_DATETIME, a, b, c));
        assertEquals(Arrays.asList(2L, 3L, 1L), sorted(ENUM_JOB_LIST_ORDER.LOCAL_ID, a, b, c));
        assertEquals(Arrays.asList(3L, 1L, 2L), sorted(ENUM_JOB_LIST_ORDER.JOB_TYPE, a, b, c));
    }
}

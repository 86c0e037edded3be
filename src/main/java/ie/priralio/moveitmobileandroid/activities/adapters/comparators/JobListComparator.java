/*
 * Orders jobs by the field chosen at construction (status, delivery time, local id or job type),
 * in ascending order, using that field's own compareTo.
 */
package ie.priralio.moveitmobileandroid.activities.adapters.comparators;

import ie.priralio.moveitmobileandroid.config.enums.ENUM_JOB_LIST_ORDER;
import ie.priralio.moveitmobileandroid.data.dao.Job;

import java.util.Comparator;

public class JobListComparator implements Comparator<Job> {

	private ENUM_JOB_LIST_ORDER enumOrder;
	
	public JobListComparator(ENUM_JOB_LIST_ORDER enumOrder){
		
		this.enumOrder = enumOrder;
		
	}
	
	@Override
	public int compare(Job lhs, Job rhs) {

		int returnInt = 0;
		
		// An order value with no case here leaves returnInt at 0, so every pair of jobs compares
		// as equal.
		switch(enumOrder){
					
		case STATUS:
			
			returnInt = lhs.getEnumStatus().compareTo(rhs.getEnumStatus());
			
			break;
			
		case DELIVERY_DATETIME:
			
			returnInt = lhs.getDeliveryTime().compareTo(rhs.getDeliveryTime());

			
			break;
			
			
		case LOCAL_ID:
			
			returnInt = lhs.getLocalid().compareTo(rhs.getLocalid());
			
			break;
			
			
		case JOB_TYPE:
			
			returnInt = lhs.getJobType().compareTo(rhs.getJobType());
			
			
			break;
			
		}
		
		return returnInt;
	}


}

/*
 * Orders vehicles by code regardless of letter case, so "abc" sorts before "B1".
 */
package ie.priralio.moveitmobileandroid.activities.fragmentview;

import ie.priralio.moveitmobileandroid.data.dao.Vehicle;

import java.util.Comparator;

class VehicleNameComparator implements Comparator<Vehicle> {

	@Override
	public int compare(Vehicle lhs, Vehicle rhs) {
		
		// Lowercasing both codes first makes "V10" and "v10" compare as equal.
		return lhs.getCode().toLowerCase().compareTo(rhs.getCode().toLowerCase());
	}

	

}

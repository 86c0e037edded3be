/*
 * Orders trailers by code regardless of letter case, so "abc" sorts before "B1".
 */
package ie.priralio.moveitmobileandroid.activities.fragmentview;

import ie.priralio.moveitmobileandroid.data.dao.Trailer;

import java.util.Comparator;

class TrailerNameComparator implements Comparator<Trailer>{

	@Override
	public int compare(Trailer lhs, Trailer rhs) {
		
		// Lowercasing both codes first makes "X2" and "x2" compare as equal.
		return lhs.getCode().toLowerCase().compareTo(rhs.getCode().toLowerCase());
		
	}

}

/*
 * Orders containers by code regardless of letter case, so "abc" sorts before "B1".
 */
package ie.priralio.moveitmobileandroid.activities.fragmentview;

import ie.priralio.moveitmobileandroid.data.dao.Container;

import java.util.Comparator;

class ContainerNameComparator implements Comparator<Container> {

	@Override
	public int compare(Container lhs, Container rhs) {
	
		// Both codes are lowercased before String.compareTo; a null code would throw.
		return lhs.getCode().toLowerCase().compareTo(rhs.getCode().toLowerCase());
	}

	

}

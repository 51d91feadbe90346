/*
 * A List type that also carries the TypeMarker tag and adds no members.
 */
package collections;

import java.util.List;

import markers.TypeMarker;

public interface MutableCollectionFacade<T> extends List<T>, TypeMarker {
}

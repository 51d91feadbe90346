/*
 * Wraps the given computation in a storage-manager lazy value and delegates the annotations
 * property to it, so emptiness checks and iteration both read their list through that value.
 */
package annotations

import c9.OnClickCallback
import fb.StorageManager
import s9.AnnotationDescriptor
import s9.Annotations

open class LazyAnnotations(storageManager: StorageManager, computation: OnClickCallback) : Annotations {
    private val annotationList = storageManager.createLazyValue(computation)
    private val annotations: List<AnnotationDescriptor> by annotationList
    override fun isEmpty(): Boolean = annotations.isEmpty()
    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}

/*
 * A declaration container that can report its backing Java class.
 */
package kotlin.jvm.internal;

import reflection.DeclarationContainer;

public interface ClassBasedDeclarationContainer extends DeclarationContainer {
    Class getJClass();
}

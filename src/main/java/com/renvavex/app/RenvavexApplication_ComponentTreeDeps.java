/*
 * Empty final class with no members, state or behavior.
 */
package com.renvavex.app;

public final class RenvavexApplication_ComponentTreeDeps {
}

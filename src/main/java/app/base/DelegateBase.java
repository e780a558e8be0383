package app.base;

import transport.BaseTransporter;

/**
 * Declares no members of its own.
 */
public abstract class DelegateBase extends BaseTransporter {
}

/*
 * Specializes NSSimpleProtocol for LinkStateDispatcher and adds no members.
 */
package com.dallevex.mtp.hyns.protocol;

import app.booster.core.LinkStateDispatcher;

public class NSNetUtilProtocol extends NSSimpleProtocol<LinkStateDispatcher> {
}

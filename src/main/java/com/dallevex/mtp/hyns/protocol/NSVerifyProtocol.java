/*
 * Specializes NSSimpleProtocol for VerifySettings and adds no members.
 */
package com.dallevex.mtp.hyns.protocol;

import app.booster.core.VerifySettings;

public class NSVerifyProtocol extends NSSimpleProtocol<VerifySettings> {
}

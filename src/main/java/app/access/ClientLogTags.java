/*
 * Holds one shared VerificationLogger tagged for client channel access-signature logging.
 */
package app.access;

import app.log.VerificationLogger;

import app.channel.ChannelLogger;

public final class ClientLogTags implements ChannelLogger {
   public static final VerificationLogger LOG_TAG = new VerificationLogger("ClientChannel|AccessSignature");
}

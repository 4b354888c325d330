/*
 * The reason is written as a flagged, possibly null string, and the header follows. read restores
 * both in that order into a new message, so a null reason comes back as null, not as an empty
 * string.
 */
package com.dalralix.dds3.transport.msg.jss;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes and reads a {@link StrategyLiveParametersErrorResponseMessage}: the reason, then the
 * header.
 */
public class DirectInvocationHandlerStrategyLiveParametersErrorResponseMessage
        extends AbstractJSSMessageHandler<StrategyLiveParametersErrorResponseMessage> {

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(StrategyLiveParametersErrorResponseMessage message, DataOutput out) throws IOException {
        writeString(message.getReason(), out);
        // Because the header is last, read must take the reason before calling readHeader.
        writeHeader(message, out);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StrategyLiveParametersErrorResponseMessage read(DataInput in) throws IOException {
        final StrategyLiveParametersErrorResponseMessage message = new StrategyLiveParametersErrorResponseMessage();
        message.setReason(readString(in));
        readHeader(message, in);
        return message;
    }

}

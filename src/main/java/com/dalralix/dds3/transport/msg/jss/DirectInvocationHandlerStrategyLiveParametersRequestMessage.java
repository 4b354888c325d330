/*
 * The request's own fields are written first and the header last, all through the flagged helpers
 * of AbstractJSSMessageHandler. read walks the same sequence, so reordering one method without the
 * other shifts every later field.
 */
package com.dalralix.dds3.transport.msg.jss;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes and reads a {@link StrategyLiveParametersRequestMessage}: pid, loginName,
 * responseRequired and clientPlatformName, then the header.
 */
public class DirectInvocationHandlerStrategyLiveParametersRequestMessage
        extends AbstractJSSMessageHandler<StrategyLiveParametersRequestMessage> {

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(StrategyLiveParametersRequestMessage message, DataOutput out) throws IOException {
        writeString(message.getPid(), out);
        writeString(message.getLoginName(), out);
        // responseRequired is a primitive boolean that cannot be null, so it is written as a bare
        // byte with no presence flag, unlike the strings around it.
        out.writeBoolean(message.isResponseRequired());
        writeString(message.getClientPlatformName(), out);
        writeHeader(message, out);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StrategyLiveParametersRequestMessage read(DataInput in) throws IOException {
        final StrategyLiveParametersRequestMessage message = new StrategyLiveParametersRequestMessage();
        message.setPid(readString(in));
        message.setLoginName(readString(in));
        // This read must stay at the same position as the write, between loginName and
        // clientPlatformName.
        message.setResponseRequired(in.readBoolean());
        message.setClientPlatformName(readString(in));
        readHeader(message, in);
        return message;
    }

}

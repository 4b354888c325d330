package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The base of the message handlers: writes and reads the header fields of
 * {@link AbstractJSSMessage}, and nullable values, each behind a flag that tells whether it is
 * there.
 *
 * @param <T> the message type
 */
abstract class AbstractJSSMessageHandler<T extends AbstractJSSMessage> implements DirectInvocationHandler<T> {

    /**
     * Writes the header fields, in the order {@link #readHeader} reads them.
     */
    static void writeHeader(AbstractJSSMessage message, DataOutput out) throws IOException {
        writeString(message.getJssVersion(), out);
        writeString(message.getSessionId(), out);
        writeLong(message.getSynchRequestId(), out);
        writeString(message.getUserId(), out);
        writeString(message.getRequestId(), out);
        writeString(message.getAccountLoginId(), out);
        writeString(message.getSourceNode(), out);
        writeString(message.getSourceServiceType(), out);
        writeLong(message.getTimestamp(), out);
        writeLong(message.getCounter(), out);
    }

    /**
     * Reads the header fields that {@link #writeHeader} wrote into the given message.
     */
    static void readHeader(AbstractJSSMessage message, DataInput in) throws IOException {
        message.setJssVersion(readString(in));
        message.setSessionId(readString(in));
        message.setSynchRequestId(readLong(in));
        message.setUserId(readString(in));
        message.setRequestId(readString(in));
        message.setAccountLoginId(readString(in));
        message.setSourceNode(readString(in));
        message.setSourceServiceType(readString(in));
        message.setTimestamp(readLong(in));
        message.setCounter(readLong(in));
    }

    static void writeString(String value, DataOutput out) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    static String readString(DataInput in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    static void writeLong(Long value, DataOutput out) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeLong(value);
        }
    }

    static Long readLong(DataInput in) throws IOException {
        return in.readBoolean() ? in.readLong() : null;
    }

}

package com.dalralix.dds4.transport.common.protocol.binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes the fields of one message type to a binary stream and reads them back into a new
 * message.
 *
 * @param <T> the message type
 */
public interface DirectInvocationHandler<T> {

    /**
     * Writes the message's fields.
     */
    void write(T message, DataOutput out) throws IOException;

    /**
     * Reads the fields that {@link #write} wrote into a new message.
     */
    T read(DataInput in) throws IOException;

}

/*
 * The content goes first, as a presence flag and then, only when it is not null, a four-byte
 * length and its raw bytes. The header from AbstractJSSMessageHandler follows. read consumes
 * exactly this sequence, so a change to one method must be mirrored in the other.
 */
package com.dalralix.dds3.transport.msg.jss;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes and reads a {@link StrategyContentResponseMessage}: the content with its length, then the
 * header.
 */
public class DirectInvocationHandlerStrategyContentResponseMessage
        extends AbstractJSSMessageHandler<StrategyContentResponseMessage> {

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(StrategyContentResponseMessage message, DataOutput out) throws IOException {
        final byte[] content = message.getContent();
        // A null array writes only false. An empty array writes true and a length of 0, so the two
        // stay apart after decoding.
        out.writeBoolean(content != null);
        if (content != null) {
            out.writeInt(content.length);
            out.write(content);
        }
        writeHeader(message, out);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StrategyContentResponseMessage read(DataInput in) throws IOException {
        final StrategyContentResponseMessage message = new StrategyContentResponseMessage();
        if (in.readBoolean()) {
            // readFully throws an EOFException, which is an IOException, when fewer bytes remain
            // than the length promised.
            final byte[] content = new byte[in.readInt()];
            in.readFully(content);
            message.setContent(content);
        }
        // The header is read only after the content, because that is the order write used.
        readHeader(message, in);
        return message;
    }

}

/*
 * Each message type is encoded and decoded through BinaryProtocol, and the result must equal the
 * original. The tests also check that a class without a handler, an unknown class name and every
 * truncation of valid bytes each raise an IOException.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalralix.dds3.transport.msg.jss.StrategyContentResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class BinaryProtocolTest {

    @Test
    public void requestRoundTrip() throws IOException {
        final StrategyLiveParametersRequestMessage message = new StrategyLiveParametersRequestMessage();
        message.setPid("pid-7");
        message.setLoginName("trader");
        message.setResponseRequired(true);
        message.setClientPlatformName("desktop");
        message.setJssVersion("3.1");
        message.setSynchRequestId(42L);
        message.setSourceServiceType("gateway");
        // A timestamp of -1 checks that negative longs survive the fixed eight-byte encoding.
        message.setTimestamp(-1L);
        assertEquals(message, BinaryProtocol.decode(BinaryProtocol.encode(message)));
        // With all fields null, every presence flag is false and only responseRequired carries a
        // value.
        assertEquals(new StrategyLiveParametersRequestMessage(),
                BinaryProtocol.decode(BinaryProtocol.encode(new StrategyLiveParametersRequestMessage())));
    }

    @Test
    public void contentResponseRoundTripKeepsNullAndEmptyContentApart() throws IOException {
        final StrategyContentResponseMessage message = new StrategyContentResponseMessage();
        message.setContent(new byte[] {0, 1, -1, 127});
        message.setSessionId("s-1");
        message.setCounter(3L);
        assertEquals(message, BinaryProtocol.decode(BinaryProtocol.encode(message)));

        // Reusing one message with empty and then null content checks that the presence flag keeps
        // the two cases apart.
        message.setContent(new byte[0]);
        assertEquals(message, BinaryProtocol.decode(BinaryProtocol.encode(message)));
        message.setContent(null);
        assertEquals(message, BinaryProtocol.decode(BinaryProtocol.encode(message)));
    }

    @Test
    public void errorResponseRoundTrip() throws IOException {
        final StrategyLiveParametersErrorResponseMessage message = new StrategyLiveParametersErrorResponseMessage();
        message.setReason("no such strategy");
        message.setUserId("u-1");
        message.setAccountLoginId("acc-9");
        message.setSourceNode("node-2");
        message.setRequestId("r-1");
        assertEquals(message, BinaryProtocol.decode(BinaryProtocol.encode(message)));
    }

    @Test
    public void failsOnMissingHandlerUnknownClassAndShortBytes() throws IOException {
        // String carries no DirectHandler, so handlerFor fails before anything is written.
        assertThrows(IOException.class, () -> BinaryProtocol.encode("no handler"));

        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Only a class name is written. Class.forName fails on it, and decode wraps that failure
        // in an IOException.
        new DataOutputStream(bytes).writeUTF("com.dalralix.NoSuchMessage");
        assertThrows(IOException.class, () -> BinaryProtocol.decode(bytes.toByteArray()));

        final StrategyContentResponseMessage message = new StrategyContentResponseMessage();
        message.setContent(new byte[] {1, 2, 3});
        message.setCounter(3L);
        final byte[] data = BinaryProtocol.encode(message);
        // Every prefix from zero bytes up to one byte short must fail. Since the final field is
        // the counter's eight bytes, any cut leaves some read, including readUTF on an empty
        // array, short of data.
        for (int length = 0; length < data.length; length++) {
            final byte[] cut = Arrays.copyOf(data, length);
            assertThrows(IOException.class, () -> BinaryProtocol.decode(cut));
        }
    }

}

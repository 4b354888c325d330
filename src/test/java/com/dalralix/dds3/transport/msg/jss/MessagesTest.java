/*
 * These tests cover the three message types through their copy constructors, equals and hashCode,
 * both toString forms and Java serialization. The builders request, content and error return a
 * fresh message on every call, so a test can change one and compare it with another built the same
 * way. Each builder fills a different set of header fields, which exercises both set and null
 * header values.
 */
package com.dalralix.dds3.transport.msg.jss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class MessagesTest {

    /**
     * A request with its own, its client and some of its header fields set.
     */
    static StrategyLiveParametersRequestMessage request() {
        final StrategyLiveParametersRequestMessage message = new StrategyLiveParametersRequestMessage();
        message.setPid("pid-7");
        message.setLoginName("trader");
        message.setResponseRequired(true);
        message.setClientPlatformName("desktop");
        message.setSessionId("s-1");
        message.setSynchRequestId(42L);
        message.setTimestamp(1700000000000L);
        return message;
    }

    /**
     * With varargs, a call passing (byte[])null gives null content, while passing no bytes would
     * give an empty array.
     */
    static StrategyContentResponseMessage content(byte... content) {
        final StrategyContentResponseMessage message = new StrategyContentResponseMessage();
        message.setContent(content);
        message.setRequestId("r-1");
        message.setCounter(3L);
        return message;
    }

    static StrategyLiveParametersErrorResponseMessage error() {
        final StrategyLiveParametersErrorResponseMessage message = new StrategyLiveParametersErrorResponseMessage();
        message.setReason("no such strategy");
        message.setUserId("u-1");
        return message;
    }

    @Test
    public void copyDuplicatesContentAndKeepsEveryField() {
        final StrategyContentResponseMessage original = content(new byte[] {1, 2, 3});
        final StrategyContentResponseMessage copy = new StrategyContentResponseMessage(original);
        assertEquals(original, copy);
        // The copy must hold its own array: writing to its first element must leave the original
        // at 1, 2, 3.
        assertNotSame(original.getContent(), copy.getContent());
        copy.getContent()[0] = 9;
        assertArrayEquals(new byte[] {1, 2, 3}, original.getContent());

        assertNull(new StrategyContentResponseMessage(content((byte[])null)).getContent());
        assertEquals(request(), new StrategyLiveParametersRequestMessage(request()));
        assertEquals(error(), new StrategyLiveParametersErrorResponseMessage(error()));
    }

    @Test
    public void equalsAndHashCodeCoverInheritedFields() {
        // Two messages built separately must hash alike, which holds only if hashCode uses values
        // rather than identity.
        assertEquals(request().hashCode(), request().hashCode());

        // responseRequired is declared in ExtendedJssMessage, so this shows that subclass fields
        // take part in equals.
        final StrategyLiveParametersRequestMessage otherClient = request();
        otherClient.setResponseRequired(false);
        assertNotEquals(request(), otherClient);

        final StrategyLiveParametersErrorResponseMessage otherHeader = error();
        // sourceNode is a header field. The comparison is made in both directions to keep equals
        // symmetric.
        otherHeader.setSourceNode("node-2");
        assertNotEquals(error(), otherHeader);
        assertNotEquals(otherHeader, error());

        // A null array and an empty array must not be equal, in either order.
        assertNotEquals(content((byte[])null), content(new byte[0]));
        assertNotEquals(content(new byte[0]), content((byte[])null));
    }

    @Test
    public void toStringLeavesOutNullFieldsButNotResponseRequired() {
        // Fields appear in declaration order and null fields are left out, but responseRequired
        // always appears because a primitive is never null.
        assertEquals("<StrategyLiveParametersRequestMessage(pid=pid-7,loginName=trader,responseRequired=true,"
                + "clientPlatformName=desktop,sessionId=s-1,synchRequestId=42,timestamp=1700000000000)>",
                request().toString());
        // With every nullable field null, the expected text keeps a comma straight after the
        // opening parenthesis.
        assertEquals("<StrategyLiveParametersRequestMessage(,responseRequired=false)>",
                new StrategyLiveParametersRequestMessage().toString());
        // Bytes are rendered as signed numbers through Arrays.toString, so -2 stays -2.
        assertEquals("<StrategyContentResponseMessage(content=[1, -2],requestId=r-1,counter=3)>",
                content(new byte[] {1, -2}).toString());
    }

    @Test
    public void toStringWithLengthCapsTheText() {
        // A cap of 10 keeps 7 characters of text and adds "...". A cap of 4 keeps only "<", a cap
        // of 3 gives an empty string, and a cap longer than the text returns it unchanged.
        assertEquals("<Strate...", content(new byte[] {1}).toString(10));
        assertEquals("<Strategy...", request().toString(12));
        assertEquals("<...", error().toString(4));
        assertEquals("", error().toString(3));
        assertEquals(error().toString(), error().toString(1000));

        // 67 characters plus the three dots give exactly 70.
        final String capped = request().toString(70);
        assertEquals(70, capped.length());
        assertEquals(request().toString().substring(0, 67) + "...", capped);
    }

    @Test
    public void javaSerializationRoundTrip() throws Exception {
        // All three messages share one stream and are read back in the order they were written;
        // each must equal a freshly built message.
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(request());
            out.writeObject(content(new byte[] {4, 5}));
            out.writeObject(error());
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(request(), in.readObject());
            assertEquals(content(new byte[] {4, 5}), in.readObject());
            assertEquals(error(), in.readObject());
        }
    }

}

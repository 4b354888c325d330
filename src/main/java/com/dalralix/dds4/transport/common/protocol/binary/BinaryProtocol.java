package com.dalralix.dds4.transport.common.protocol.binary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Turns messages into bytes and back: the message's class name, then the fields that the handler
 * named by the class's {@link DirectHandler} writes.
 */
public final class BinaryProtocol {

    private BinaryProtocol() {
    }

    /**
     * Encodes a message whose class carries a {@link DirectHandler}.
     *
     * @throws IOException when the class has no handler, or the handler fails
     */
    public static byte[] encode(Object message) throws IOException {
        final DirectInvocationHandler<Object> handler = handlerFor(message.getClass());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(message.getClass().getName());
        handler.write(message, out);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Decodes a message that {@link #encode} made.
     *
     * @throws IOException when the class is unknown or has no handler, or the bytes end too soon
     */
    public static Object decode(byte[] data) throws IOException {
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        final String className = in.readUTF();
        final Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IOException("Unknown message class " + className, e);
        }
        return handlerFor(type).read(in);
    }

    /**
     * Makes a new instance of the handler that the class's {@link DirectHandler} names.
     */
    @SuppressWarnings("unchecked")
    private static DirectInvocationHandler<Object> handlerFor(Class<?> type) throws IOException {
        final DirectHandler annotation = type.getAnnotation(DirectHandler.class);
        if (annotation == null) {
            throw new IOException("No @DirectHandler on " + type.getName());
        }
        try {
            return (DirectInvocationHandler<Object>)annotation.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot create the handler of " + type.getName(), e);
        }
    }

}

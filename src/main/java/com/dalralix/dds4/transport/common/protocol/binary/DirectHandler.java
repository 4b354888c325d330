package com.dalralix.dds4.transport.common.protocol.binary;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the handler that writes and reads a message type in the binary protocol.
 * {@link BinaryProtocol} looks it up on the message's class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DirectHandler {

    /**
     * The handler class. It needs a public no-arg constructor.
     */
    Class<? extends DirectInvocationHandler<?>> value();

}

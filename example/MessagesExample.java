/*
 * main fills three messages that all carry the request id r-1, then hands each one, paired with a
 * twin made by its copy constructor, to show, which does all of the printing. The same copy and
 * round-trip checks therefore run on a request, a content answer and an error answer. An
 * IOException from encoding or decoding is not caught, so it ends the run.
 */
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyContentResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocol;

/**
 * Builds a live-parameters request and its two answers, prints each one in full and capped, and
 * whether its copy and its binary round trip equal it.
 */
public class MessagesExample {

    public static void main(String[] args) throws Exception {
        final StrategyLiveParametersRequestMessage request = new StrategyLiveParametersRequestMessage();
        request.setPid("pid-7");
        request.setLoginName("trader");
        request.setResponseRequired(true);
        request.setSessionId("s-1");
        request.setRequestId("r-1");
        // The clock value changes from run to run, but both comparisons in show check only that
        // fields match, so their output stays the same.
        request.setTimestamp(System.currentTimeMillis());

        final StrategyContentResponseMessage content = new StrategyContentResponseMessage();
        content.setContent(new byte[] {10, 20, 30});
        content.setRequestId("r-1");

        final StrategyLiveParametersErrorResponseMessage error = new StrategyLiveParametersErrorResponseMessage();
        error.setReason("no such strategy");
        error.setRequestId("r-1");

        // The copy is built before show runs, so "copy equals" reports what the copy constructor
        // kept.
        show(request, new StrategyLiveParametersRequestMessage(request));
        show(content, new StrategyContentResponseMessage(content));
        show(error, new StrategyLiveParametersErrorResponseMessage(error));
    }

    private static void show(AbstractJSSMessage message, AbstractJSSMessage copy) throws Exception {
        System.out.println(message);
        // The text is at most 40 characters long; any longer rendering is cut and ends in "...".
        System.out.println(message.toString(40));
        System.out.println("copy equals: " + message.equals(copy));
        // encode fails with an IOException unless the message's class carries a DirectHandler.
        // decode rebuilds the message through Class.forName and the same handler, so equality
        // means every written field survived.
        System.out.println("decode(encode) equals: "
                + message.equals(BinaryProtocol.decode(BinaryProtocol.encode(message))));
    }

}

package com.eltavel.stubs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.common.protocol.route.TopicRouteData;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;

/**
 * Not a stand-in: Apache RocketMQ's own name server and broker (rocketmq-namesrv and rocketmq-broker at the version of
 * the client that rocketmq-spring-boot-starter brings), run in this JVM on 127.0.0.1 for the uploads the back end sends
 * through RocketMQProducer (setting rocketmq.name-server). The broker listens on brokerPort and also on brokerPort - 2
 * (its fast channel) and brokerPort + 1 (replication); it keeps small store files under storeDir, creates topics on the
 * first message.
 */
public final class RocketMQServer {

    private final NamesrvController namesrv;

    private final BrokerController broker;

    private RocketMQServer(NamesrvController namesrv, BrokerController broker) {
        this.namesrv = namesrv;
        this.broker = broker;
    }

    public static RocketMQServer start(int namesrvPort, int brokerPort, Path storeDir) throws Exception {
        // as NamesrvStartup and BrokerStartup do: the protocol version their requests carry (the broker's topics
        // reach the name server only with it)
        System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));
        NamesrvConfig namesrvConfig = new NamesrvConfig();
        namesrvConfig.setKvConfigPath(storeDir.resolve("namesrv/kvConfig.json").toString());
        namesrvConfig.setConfigStorePath(storeDir.resolve("namesrv/namesrv.properties").toString());
        NamesrvController namesrv = new NamesrvController(namesrvConfig, serverConfig(namesrvPort));
        if (!namesrv.initialize()) {
            throw new IllegalStateException("RocketMQ name server did not initialize");
        }
        // what NamesrvController.start() does, except that its client is pointed at 127.0.0.1 rather than at the
        // machine's first non-loopback address
        namesrv.getRemotingServer().start();
        namesrv.getRemotingClient().updateNameServerAddressList(List.of("127.0.0.1:" + namesrvPort));
        namesrv.getRemotingClient().start();
        namesrv.getRouteInfoManager().start();

        BrokerConfig brokerConfig = new BrokerConfig();
        brokerConfig.setNamesrvAddr("127.0.0.1:" + namesrvPort);
        brokerConfig.setBrokerIP1("127.0.0.1");
        brokerConfig.setBrokerIP2("127.0.0.1");
        brokerConfig.setBrokerName("broker-" + brokerPort);
        brokerConfig.setAutoCreateTopicEnable(true);
        brokerConfig.setListenPort(brokerPort);
        MessageStoreConfig storeConfig = new MessageStoreConfig();
        storeConfig.setStorePathRootDir(storeDir.resolve("store").toString());
        storeConfig.setStorePathCommitLog(storeDir.resolve("store/commitlog").toString());
        storeConfig.setHaListenPort(brokerPort + 1);
        // Messages above 1 MB are refused here, where a broker left at its defaults takes up to 4
        // MB. The commit log files are 8 MB, not the default 1 GB.
        storeConfig.setMaxMessageSize(1024 * 1024);
        storeConfig.setMappedFileSizeCommitLog(8 * 1024 * 1024);
        storeConfig.setMappedFileSizeConsumeQueue(20 * 10_000);
        storeConfig.setMaxHashSlotNum(10_000);
        storeConfig.setMaxIndexNum(40_000);
        storeConfig.setMappedFileSizeTimerLog(1024 * 1024);
        BrokerController broker = new BrokerController(brokerConfig, serverConfig(brokerPort), new NettyClientConfig(),
                storeConfig);
        if (!broker.initialize()) {
            namesrv.shutdown();
            throw new IllegalStateException("RocketMQ broker did not initialize");
        }
        broker.start();
        // ready once the broker has registered the topic that new topics are created from
        for (int i = 0; i < 300 && !registered(namesrv, "TBW102"); i++) {
            Thread.sleep(100);
        }
        return new RocketMQServer(namesrv, broker);
    }

    private static boolean registered(NamesrvController namesrv, String topic) {
        TopicRouteData route = namesrv.getRouteInfoManager().pickupTopicRouteData(topic);
        return route != null && !route.getBrokerDatas().isEmpty();
    }

    private static NettyServerConfig serverConfig(int port) {
        NettyServerConfig config = new NettyServerConfig();
        config.setBindAddress("127.0.0.1");
        config.setListenPort(port);
        config.setServerWorkerThreads(2);
        config.setServerCallbackExecutorThreads(2);
        return config;
    }

    public void shutdown() {
        broker.shutdown();
        namesrv.shutdown();
    }

    /** Arguments: name server port (9876), broker port (10911), store directory (a new temporary one). */
    public static void main(String[] args) throws Exception {
        int namesrvPort = args.length > 0 ? Integer.parseInt(args[0]) : 9876;
        int brokerPort = args.length > 1 ? Integer.parseInt(args[1]) : 10911;
        Path storeDir = args.length > 2 ? Paths.get(args[2]) : Files.createTempDirectory("rocketmq");
        start(namesrvPort, brokerPort, storeDir);
    }
}

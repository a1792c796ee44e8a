package com.cyrelio.maafw.maa;

import com.sun.jna.Library;
import com.sun.jna.Pointer;

/**
 * MaaAgentClient C API 接口
 * <p>
 * 通知 MaaFramework 连接到外部 AgentServer 进程。
 */
public interface MaaAgentClientLibrary extends Library {

    /**
     * 创建 Agent Client
     *
     * @return client handle，失败返回 null
     */
    Pointer MaaAgentClientCreateV2(Pointer agentConfig);

    /**
     * 创建 TCP Agent Client
     *
     * @param port 监听端口
     * @return client handle，失败返回 null
     */
    Pointer MaaAgentClientCreateTcp(short port);

    /**
     * 绑定资源
     *
     * @param agent    client handle
     * @param resource 资源指针
     * @return 1=成功, 0=失败
     */
    byte MaaAgentClientBindResource(Pointer agent, Pointer resource);

    /**
     * 获取连接标识符
     *
     * @param agent  client handle
     * @param buffer StringBuffer 指针
     * @return 1=成功, 0=失败
     */
    byte MaaAgentClientIdentifier(Pointer agent, Pointer buffer);

    /**
     * 连接
     *
     * @param agent client handle
     * @return 1=成功, 0=失败
     */
    byte MaaAgentClientConnect(Pointer agent);

    /**
     * 检查是否存活
     *
     * @param agent client handle
     * @return 1=成功, 0=失败
     */
    byte MaaAgentClientAlive(Pointer agent);

    /**
     * 设置超时时间
     *
     * @param agent        client handle
     * @param milliseconds 超时时间
     * @return 1=成功, 0=失败
     */
    byte MaaAgentClientSetTimeout(Pointer agent, long milliseconds);

    /**
     * 断开连接
     *
     * @param agent client handle
     * @return 1=成功, 0=失败
     */
    byte MaaAgentClientDisconnect(Pointer agent);

    /**
     * 销毁 Agent Client
     *
     * @param agent client handle
     */
    void MaaAgentClientDestroy(Pointer agent);
}

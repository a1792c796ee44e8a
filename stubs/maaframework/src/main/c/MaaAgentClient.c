/*
 * Stand-in for MaaFramework's agent client library (libMaaAgentClient), for 001's runs and tests:
 * a TCP client listens on loopback (on the given port, or any free one), its identifier is that
 * port, and connecting waits for the agent child, which is given the identifier, to connect to it.
 */
#include <arpa/inet.h>
#include <netinet/in.h>
#include <poll.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <sys/socket.h>
#include <unistd.h>

uint8_t MaaStringBufferSet(void *buffer, const char *text);

typedef struct { int listener; int peer; int port; int64_t timeout; void *resource; } Agent;

static Agent *create(int port) {
    Agent *agent = calloc(1, sizeof(Agent));
    agent->peer = -1;
    agent->timeout = 10000;
    agent->listener = socket(AF_INET, SOCK_STREAM, 0);
    struct sockaddr_in address = {0};
    address.sin_family = AF_INET;
    address.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
    address.sin_port = htons(port);
    socklen_t size = sizeof address;
    if (agent->listener < 0 || bind(agent->listener, (struct sockaddr *) &address, size) != 0 || listen(agent->listener, 1) != 0
        || getsockname(agent->listener, (struct sockaddr *) &address, &size) != 0) {
        if (agent->listener >= 0) close(agent->listener);
        free(agent);
        return NULL;
    }
    agent->port = ntohs(address.sin_port);
    return agent;
}

void *MaaAgentClientCreateV2(void *config) { return create(0); }
void *MaaAgentClientCreateTcp(uint16_t port) { return create(port); }
uint8_t MaaAgentClientBindResource(Agent *agent, void *resource) { agent->resource = resource; return 1; }

uint8_t MaaAgentClientIdentifier(Agent *agent, void *buffer) {
    char port[16];
    snprintf(port, sizeof port, "%d", agent->port);
    return MaaStringBufferSet(buffer, port);
}

uint8_t MaaAgentClientSetTimeout(Agent *agent, int64_t milliseconds) { agent->timeout = milliseconds; return 1; }

uint8_t MaaAgentClientConnect(Agent *agent) {
    if (agent->peer >= 0) return 1;
    struct pollfd wait = {agent->listener, POLLIN, 0};
    if (poll(&wait, 1, (int) agent->timeout) != 1) return 0;
    agent->peer = accept(agent->listener, NULL, NULL);
    return agent->peer >= 0;
}

uint8_t MaaAgentClientAlive(Agent *agent) {
    if (agent->peer < 0) return 0;
    char byte;
    ssize_t read = recv(agent->peer, &byte, 1, MSG_PEEK | MSG_DONTWAIT);
    return read != 0;
}

uint8_t MaaAgentClientDisconnect(Agent *agent) {
    if (agent->peer >= 0) close(agent->peer);
    agent->peer = -1;
    return 1;
}

void MaaAgentClientDestroy(Agent *agent) {
    MaaAgentClientDisconnect(agent);
    close(agent->listener);
    free(agent);
}

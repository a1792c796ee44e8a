/*
 * Stand-in for MaaFramework's native library (libMaaFramework), for 001's runs and tests: the
 * functions the app binds through JNA, recognising nothing on screen. A resource bundle loads when
 * its folder exists; the controller connects; each posted task runs on the tasker's worker thread,
 * reports its start and end with the entry it was given through the tasker's sinks, and ends
 * succeeded when its entry is a node (a top-level key) of a JSON file under a loaded bundle's
 * pipeline/, else failed; a stopped tasker ends its running and pending tasks failed at once.
 */
#include <dirent.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

#define PENDING 1000
#define RUNNING 2000
#define SUCCEEDED 3000
#define FAILED 4000
#define MAX_SINKS 8
#define MAX_TASKS 256

typedef void (*MaaEventCallback)(void *handle, const char *message, const char *details, void *arg);

typedef struct { MaaEventCallback callbacks[MAX_SINKS]; void *args[MAX_SINKS]; int count; } Sinks;
typedef struct { char *text; } StringBuffer;
typedef struct { int empty; } ImageBuffer;
typedef struct { Sinks sinks; int loaded; int64_t last_id; int status[MAX_TASKS]; char *paths[MAX_TASKS]; } Resource;
typedef struct { Sinks sinks; int connected; } Controller;
typedef struct {
    Sinks sinks;
    Resource *resource;
    Controller *controller;
    pthread_mutex_t lock;
    pthread_cond_t changed;
    pthread_t worker;
    int started, stopping, quit;
    int64_t posted, done;
    char *entries[MAX_TASKS];
    int status[MAX_TASKS];
} Tasker;

static int64_t sink_add(Sinks *sinks, MaaEventCallback callback, void *arg) {
    if (sinks->count == MAX_SINKS) return 0;
    sinks->callbacks[sinks->count] = callback;
    sinks->args[sinks->count] = arg;
    return ++sinks->count;
}

static void sink_send(Sinks *sinks, void *handle, const char *message, const char *details) {
    for (int i = 0; i < sinks->count; i++) sinks->callbacks[i](handle, message, details, sinks->args[i]);
}

const char *MaaVersion(void) { return "v0.0.0-stand-in"; }

uint8_t MaaGlobalSetOption(int key, void *value, uint64_t size) { return 1; }

void *MaaStringBufferCreate(void) { return calloc(1, sizeof(StringBuffer)); }
void MaaStringBufferDestroy(StringBuffer *buffer) { if (buffer) { free(buffer->text); free(buffer); } }
const char *MaaStringBufferGet(StringBuffer *buffer) { return buffer->text ? buffer->text : ""; }
uint8_t MaaStringBufferSet(StringBuffer *buffer, const char *text) {
    free(buffer->text);
    buffer->text = strdup(text);
    return 1;
}

void *MaaImageBufferCreate(void) { ImageBuffer *image = calloc(1, sizeof(ImageBuffer)); image->empty = 1; return image; }
void MaaImageBufferDestroy(ImageBuffer *image) { free(image); }
uint8_t MaaImageBufferIsEmpty(ImageBuffer *image) { return image->empty; }
void *MaaImageBufferGetEncoded(ImageBuffer *image) { return NULL; }
uint64_t MaaImageBufferGetEncodedSize(ImageBuffer *image) { return 0; }

void *MaaResourceCreate(void) { return calloc(1, sizeof(Resource)); }
void MaaResourceDestroy(Resource *resource) {
    for (int i = 0; i < MAX_TASKS; i++) free(resource->paths[i]);
    free(resource);
}
int64_t MaaResourceAddSink(Resource *resource, MaaEventCallback callback, void *arg) { return sink_add(&resource->sinks, callback, arg); }

int64_t MaaResourcePostBundle(Resource *resource, const char *path) {
    int64_t id = ++resource->last_id;
    if (id >= MAX_TASKS) return 0;
    char details[4096];
    snprintf(details, sizeof details, "{\"res_id\":%lld,\"path\":\"%s\"}", (long long) id, path);
    sink_send(&resource->sinks, resource, "Resource.Loading.Starting", details);
    struct stat info;
    int ok = stat(path, &info) == 0 && S_ISDIR(info.st_mode);
    resource->status[id] = ok ? SUCCEEDED : FAILED;
    if (ok) resource->loaded = 1, resource->paths[id] = strdup(path);
    sink_send(&resource->sinks, resource, ok ? "Resource.Loading.Succeeded" : "Resource.Loading.Failed", details);
    return id;
}

uint8_t MaaResourceLoaded(Resource *resource) { return resource->loaded; }
int MaaResourceWait(Resource *resource, int64_t id) { return id > 0 && id < MAX_TASKS ? resource->status[id] : 0; }
uint8_t MaaResourceClear(Resource *resource) { resource->loaded = 0; return 1; }

/* Whether the JSON text's top-level object has the key. */
static int has_key(const char *text, const char *key) {
    int depth = 0;
    for (const char *c = text; *c; c++) {
        if (*c == '"') {
            const char *start = ++c;
            while (*c && *c != '"') c += c[0] == '\\' && c[1] ? 2 : 1;
            if (!*c) return 0;
            const char *after = c + 1 + strspn(c + 1, " \t\r\n");
            if (depth == 1 && *after == ':' && (size_t) (c - start) == strlen(key) && strncmp(start, key, c - start) == 0) return 1;
        } else if (*c == '{' || *c == '[') {
            depth++;
        } else if (*c == '}' || *c == ']') {
            depth--;
        }
    }
    return 0;
}

/* Whether a JSON file in the folder or below it has the node. */
static int folder_has_node(const char *folder, const char *node) {
    DIR *dir = opendir(folder);
    if (!dir) return 0;
    int found = 0;
    struct dirent *item;
    while (!found && (item = readdir(dir))) {
        char path[4096];
        struct stat info;
        snprintf(path, sizeof path, "%s/%s", folder, item->d_name);
        if (item->d_name[0] == '.' || stat(path, &info) != 0) continue;
        if (S_ISDIR(info.st_mode)) {
            found = folder_has_node(path, node);
        } else if (strlen(item->d_name) > 5 && strcmp(item->d_name + strlen(item->d_name) - 5, ".json") == 0) {
            FILE *file = fopen(path, "rb");
            if (!file) continue;
            char *text = calloc(info.st_size + 1, 1);
            found = fread(text, 1, info.st_size, file) == (size_t) info.st_size && has_key(text, node);
            fclose(file);
            free(text);
        }
    }
    closedir(dir);
    return found;
}

/* Whether the entry is a node of the pipeline of a bundle the resource loaded. */
static int has_node(Resource *resource, const char *entry) {
    for (int64_t id = 1; id <= resource->last_id && id < MAX_TASKS; id++) {
        char folder[4096];
        if (!resource->paths[id]) continue;
        snprintf(folder, sizeof folder, "%s/pipeline", resource->paths[id]);
        if (folder_has_node(folder, entry)) return 1;
    }
    return 0;
}

void *MaaAndroidNativeControllerCreate(const char *config) { return calloc(1, sizeof(Controller)); }
void MaaControllerDestroy(Controller *controller) { free(controller); }
int64_t MaaControllerAddSink(Controller *controller, MaaEventCallback callback, void *arg) { return sink_add(&controller->sinks, callback, arg); }

int64_t MaaControllerPostConnection(Controller *controller) {
    sink_send(&controller->sinks, controller, "Controller.Action.Starting", "{\"ctrl_id\":1,\"action\":\"connect\"}");
    controller->connected = 1;
    sink_send(&controller->sinks, controller, "Controller.Action.Succeeded", "{\"ctrl_id\":1,\"action\":\"connect\"}");
    return 1;
}

uint8_t MaaControllerConnected(Controller *controller) { return controller->connected; }
int MaaControllerWait(Controller *controller, int64_t id) { return controller->connected ? SUCCEEDED : FAILED; }
uint8_t MaaControllerCachedImage(Controller *controller, ImageBuffer *image) { return 0; }

/* The worker: runs each posted task in turn, or ends it failed while the tasker stops. */
static void *work(void *arg) {
    Tasker *tasker = arg;
    pthread_mutex_lock(&tasker->lock);
    for (;;) {
        while (!tasker->quit && tasker->done == tasker->posted) {
            tasker->stopping = 0;
            pthread_cond_broadcast(&tasker->changed);
            pthread_cond_wait(&tasker->changed, &tasker->lock);
        }
        if (tasker->quit) break;
        int64_t id = ++tasker->done;
        char details[4096];
        snprintf(details, sizeof details, "{\"task_id\":%lld,\"entry\":\"%s\",\"uuid\":\"\",\"hash\":\"\"}", (long long) id, tasker->entries[id]);
        if (tasker->stopping) {
            tasker->status[id] = FAILED;
        } else {
            tasker->status[id] = RUNNING;
            pthread_mutex_unlock(&tasker->lock);
            sink_send(&tasker->sinks, tasker, "Tasker.Task.Starting", details);
            int known = has_node(tasker->resource, tasker->entries[id]);
            const char *ms = getenv("MAA_STAND_IN_TASK_MS");
            long millis = !known ? 0 : ms ? atol(ms) : 100;
            struct timespec until;
            clock_gettime(CLOCK_REALTIME, &until);
            long nanos = until.tv_nsec + millis % 1000 * 1000000L;
            until.tv_sec += millis / 1000 + nanos / 1000000000L;
            until.tv_nsec = nanos % 1000000000L;
            pthread_mutex_lock(&tasker->lock);
            /* the task takes its time, or ends at once when the tasker stops */
            while (!tasker->stopping && pthread_cond_timedwait(&tasker->changed, &tasker->lock, &until) == 0) continue;
            int failed = tasker->stopping || !known;
            tasker->status[id] = failed ? FAILED : SUCCEEDED;
            pthread_mutex_unlock(&tasker->lock);
            sink_send(&tasker->sinks, tasker, failed ? "Tasker.Task.Failed" : "Tasker.Task.Succeeded", details);
            pthread_mutex_lock(&tasker->lock);
        }
        pthread_cond_broadcast(&tasker->changed);
    }
    pthread_mutex_unlock(&tasker->lock);
    return NULL;
}

void *MaaTaskerCreate(void) {
    Tasker *tasker = calloc(1, sizeof(Tasker));
    pthread_mutex_init(&tasker->lock, NULL);
    pthread_cond_init(&tasker->changed, NULL);
    tasker->started = pthread_create(&tasker->worker, NULL, work, tasker) == 0;
    return tasker;
}

void MaaTaskerDestroy(Tasker *tasker) {
    pthread_mutex_lock(&tasker->lock);
    tasker->quit = 1;
    pthread_cond_broadcast(&tasker->changed);
    pthread_mutex_unlock(&tasker->lock);
    if (tasker->started) pthread_join(tasker->worker, NULL);
    for (int i = 0; i < MAX_TASKS; i++) free(tasker->entries[i]);
    free(tasker);
}

int64_t MaaTaskerAddSink(Tasker *tasker, MaaEventCallback callback, void *arg) { return sink_add(&tasker->sinks, callback, arg); }
uint8_t MaaTaskerBindResource(Tasker *tasker, Resource *resource) { tasker->resource = resource; return 1; }
uint8_t MaaTaskerBindController(Tasker *tasker, Controller *controller) { tasker->controller = controller; return 1; }

uint8_t MaaTaskerInited(Tasker *tasker) {
    return tasker->resource && tasker->resource->loaded && tasker->controller && tasker->controller->connected;
}

int64_t MaaTaskerPostTask(Tasker *tasker, const char *entry, const char *override) {
    if (!MaaTaskerInited(tasker)) return 0;
    pthread_mutex_lock(&tasker->lock);
    int64_t id = 0;
    if (tasker->posted + 1 < MAX_TASKS) {
        id = ++tasker->posted;
        tasker->entries[id] = strdup(entry);
        tasker->status[id] = PENDING;
        pthread_cond_broadcast(&tasker->changed);
    }
    pthread_mutex_unlock(&tasker->lock);
    return id;
}

int MaaTaskerStatus(Tasker *tasker, int64_t id) {
    pthread_mutex_lock(&tasker->lock);
    int status = id > 0 && id <= tasker->posted ? tasker->status[id] : 0;
    pthread_mutex_unlock(&tasker->lock);
    return status;
}

int MaaTaskerWait(Tasker *tasker, int64_t id) {
    if (id <= 0 || id > tasker->posted) return 0;
    pthread_mutex_lock(&tasker->lock);
    while (tasker->status[id] == PENDING || tasker->status[id] == RUNNING) pthread_cond_wait(&tasker->changed, &tasker->lock);
    int status = tasker->status[id];
    pthread_mutex_unlock(&tasker->lock);
    return status;
}

uint8_t MaaTaskerRunning(Tasker *tasker) {
    pthread_mutex_lock(&tasker->lock);
    int running = tasker->done < tasker->posted || (tasker->done > 0 && tasker->status[tasker->done] == RUNNING);
    pthread_mutex_unlock(&tasker->lock);
    return running;
}

int64_t MaaTaskerPostStop(Tasker *tasker) {
    pthread_mutex_lock(&tasker->lock);
    tasker->stopping = 1;
    pthread_cond_broadcast(&tasker->changed);
    pthread_mutex_unlock(&tasker->lock);
    return 1;
}

uint8_t MaaTaskerStopping(Tasker *tasker) {
    pthread_mutex_lock(&tasker->lock);
    int stopping = tasker->stopping;
    pthread_mutex_unlock(&tasker->lock);
    return stopping;
}

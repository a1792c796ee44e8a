/*
 * Provider whose get result depends on a selector fixed at construction; the ObjectSerializer
 * constructor fixes it at 22. Cases 0 to 3 look up platform members by reflection and return null
 * after logging a warning when the lookup fails. The other cases build serializers or a serial
 * descriptor, create state holders, fetch from Koin or return loader results. Each call builds its
 * result afresh unless the callee caches it.
 */
package unnamed;

import kotlin.Unit;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.os.IBinder;

import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.maa.MaaAgentClientLoader;
import com.cyrelio.maafw.maa.MaaFrameworkLoader;
import com.cyrelio.maafw.remote.AgentRuntimeDescriptor;
import com.cyrelio.maafw.remote.AgentRuntimeEntry;
import com.cyrelio.maafw.remote.AgentRuntimeLocation;
import com.cyrelio.maafw.domain.OptionValue$Inputs;
import com.cyrelio.maafw.domain.OptionValue$MultipleCases;
import com.cyrelio.maafw.runner.AgentPayload;
import com.cyrelio.maafw.third.Ln;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

public final class SwitchSupplier implements Provider {
   public final int selector;

   public SwitchSupplier(int selector) {
      this.selector = selector;
   }

   public SwitchSupplier(ObjectSerializer context) {
      this.selector = 22;
   }

   @Override
   public final Object get() {
      switch(this.selector) {
         case 0: {
            Object result;
            // Any failure is wrapped in Failure, logged through Results.exceptionOrNull and then
            // mapped to null, so callers get either an accessible Method or null.
            try {
               // 反射获取 ActivityOptions.setLaunchWindowingMode 方法
               Method method = ActivityOptions.class.getDeclaredMethod(
                  "setLaunchWindowingMode",
                  Integer.TYPE
               );
               result = method;
               // setAccessible lets later invocations skip access checks; any exception it throws
               // is caught like a lookup failure.
               method.setAccessible(true);
            } catch (Throwable e) {
               result = new Failure(e);
            }

            Throwable exception = Results.exceptionOrNull(result);
            if (exception != null) {
               Ln.w("setLaunchWindowingMode: reflection failed", exception);
            }

            return result instanceof Failure ? null : result;
         }
         case 1: {
            Object result;
            // ServiceManager.getService("activity_task") returns a binder, which
            // IActivityTaskManager.Stub.asInterface turns into the manager. A missing class or
            // method at any step lands in the catch.
            try {
               // 获取 ServiceManager 类
               Class serviceManagerClass = Class.forName("android.os.ServiceManager");

               // 获取 getService 方法
               Method getServiceMethod = serviceManagerClass.getDeclaredMethod(
                  "getService",
                  String.class
               );

               // 获取 activity_task 服务的 Binder
               Object activityTaskBinder = getServiceMethod.invoke(null, "activity_task");

               // 获取 IActivityTaskManager.Stub 类
               Class stubClass = Class.forName("android.app.IActivityTaskManager$Stub");

               // 调用 asInterface 方法获取 IActivityTaskManager 实例
               Method asInterfaceMethod = stubClass.getMethod("asInterface", IBinder.class);
               result = asInterfaceMethod.invoke(null, activityTaskBinder);
            } catch (Throwable e) {
               result = new Failure(e);
            }

            Throwable exception = Results.exceptionOrNull(result);
            if (exception != null) {
               Ln.w("activityTaskManager: reflection failed", exception);
            }

            return result instanceof Failure ? null : result;
         }
         case 2: {
            // A null manager ends the lookup before any method is searched for.
            Object instance = ReflectionCache.activityTaskManager.getValue();
            if (instance == null) return null;


            // The names are tried in order, and the first public method taking (int, int) wins; if
            // moveRootTaskToDisplay is absent, moveStackToDisplay is tried next.
            String[] candidateNames = new String[]{"moveRootTaskToDisplay", "moveStackToDisplay"};
            Method primaryMethod = null;

            int i = 0;
            boolean hasNext = i < candidateNames.length;
            while (hasNext) {
               int cur = i;
               i++;
               hasNext = i < candidateNames.length;
               String name;
               try {
                  name = candidateNames[cur];
               } catch (ArrayIndexOutOfBoundsException ex) {
                  IterationErrors.noSuchElement(ex.getMessage());
                  return null;
               }

               Object methodRes;
               try {
                  methodRes = instance.getClass().getMethod(name, Integer.TYPE, Integer.TYPE);
               } catch (Throwable t) {
                  methodRes = new Failure(t);
               }

               // A failed lookup for one name is dropped silently, and only the case where no name
               // matches is logged.
               if (methodRes instanceof Failure) {
                  methodRes = null;
               }

               primaryMethod = (Method) methodRes;
               if (primaryMethod != null) {
                  break;
               }
            }

            if (primaryMethod == null) {
               Ln.w("moveTaskToDisplayMethod: no candidate method found");
               return null;
            }


            return primaryMethod;
         }
         case 3: {
            // 沿 ActivityManager.RunningTaskInfo 的父类链查找名为 "displayId" 的字段，
            // 找到则设为可访问并返回 Field 对象，否则返回 null。
            Object candidate;
            try {
               Class<?> currentClass = ActivityManager.RunningTaskInfo.class;
               Field found = null;

               // 沿父类链向上遍历，直到找到字段或父类为 null
               while (currentClass != null) {
                  // getDeclaredField only sees fields declared by that exact class, which is why
                  // the loop climbs superclasses, stopping after the first class that declares the
                  // field or once getSuperclass returns null.
                  if (found != null) break;

                  Object fieldRes;
                  try {
                     fieldRes = currentClass.getDeclaredField("displayId");
                  } catch (Throwable t) {
                     // 捕获任何异常并使用 Failure 包装表示未找到/失败
                     fieldRes = new Failure(t);
                  }

                  // 如果返回的是 Failure，则视为未找到当前类的字段
                  if (fieldRes instanceof Failure) {
                     fieldRes = null;
                  }

                  found = (Field) fieldRes;
                  currentClass = currentClass.getSuperclass();
               }

               if (found != null) {
                  found.setAccessible(true);
                  candidate = found;
               } else {
                  candidate = null;
               }
            } catch (Throwable t) {
               candidate = new Failure(t);
            }

            Throwable e = Results.exceptionOrNull(candidate);
            if (e != null) {
               Ln.w("taskDisplayIdField: reflection failed", e);
            }

            return candidate instanceof Failure ? null : candidate;
         }
         case 4: {
            AgentPayload.Companion companion = AgentPayload.Companion;
            // Cases 4 to 8, 23 and 24 each build a new serializer on every call around the element
            // serializer passed in.
            return new ListElementSerializer(StringSerializer.INSTANCE);
         }
         case 5: {
            AgentRuntimeDescriptor.Companion companion = AgentRuntimeDescriptor.Companion;
            return new ListElementSerializer(AgentRuntimeEntry.$serializer.INSTANCE);
         }
         case 6: {
            AgentRuntimeEntry.Companion companion = AgentRuntimeEntry.Companion;
            AgentRuntimeLocation[] enumValues = AgentRuntimeLocation.values();
            String[] names = new String[]{"nativeLibs", "bundle"};
            // No element carries annotations.
            Annotation[][] annotations = new Annotation[][]{null, null};

            // The serial names by position replace the constants' names.
            return EnumsKt.createAnnotatedEnumSerializer("com.cyrelio.maafw.remote.AgentRuntimeLocation", enumValues, names, annotations, null);
         }
         case 7: {
            AgentRuntimeEntry.Companion companion = AgentRuntimeEntry.Companion;
            return new ListElementSerializer(StringSerializer.INSTANCE);
         }
         case 8: {
            AgentRuntimeEntry.Companion companion = AgentRuntimeEntry.Companion;
            return new MapValueSerializer(StringSerializer.INSTANCE);
         }
         case 9:
            return new SolidColorFill(ColorUtils.fromArgb(1308617531));
         case 10: {
            LocalKey localKey = LocalDefaults.local;
            return false;
         }
         case 11: {
            StaticLocalKey staticLocalKey = StaticDefaults.local;
            return null;
         }
         case 12:
            return new IndexState(0);
         case 13:
            return ValueFactory.mutableStateOf(new TextValue(0L, 7, null));
         case 14:
            return ValueFactory.mutableStateOf(false);
         case 15:
            return 0.0F;
         case 16: {
            float defaultValue = FloatDefaults.DEFAULT;
            return Unit.INSTANCE;
         }
         case 17: {
            float defaultValue = FloatDefaults.DEFAULT;
            return true;
         }
         case 18: {
            // Returns the started KoinApplication. If Koin has not been started, throwIllegalState
            // is called with the message, and the null return is reached only if that call returns
            // normally.
            KoinApplication app = GlobalContext.INSTANCE.getKoinApplicationOrNull();
            if (app != null) {
               return app;
            }
            Assertions.throwIllegalState("KoinApplication has not been started");
            return null;
         }
         case 19: {
            LocalKey localKey = LocalValues.local;
            return null;
         }
         case 20:

            // Cases 20 and 21 return whatever the two loaders' load methods give back.
            return MaaAgentClientLoader.load();
         case 21:
            return MaaFrameworkLoader.load();
         case 22: {
            // 构建 kotlin.Unit 的序列化描述符，不包含任何元素
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            // The Unit descriptor is object kind with no elements and no type parameters.
            return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, typeParameters, builder -> kotlin.Unit.INSTANCE);
         }
         case 23: {
            OptionValue$Inputs.Companion companion = OptionValue$Inputs.Companion;
            return new MapValueSerializer(StringSerializer.INSTANCE);
         }
         case 24: {
            OptionValue$MultipleCases.Companion companion = OptionValue$MultipleCases.Companion;
            return new ListElementSerializer(StringSerializer.INSTANCE);
         }
         case 25: {
            // Unlike case 18, there is no null check here, so any failure to find a running Koin
            // context surfaces from GlobalContext.get itself.
            Object value = GlobalContext.INSTANCE.get();
            return value;
         }
         case 26:
            return ValueFactory.mutableStateOf(false);
         case 27:
            return ValueFactory.mutableStateOf("");
         case 28:
            return ValueFactory.mutableStateOf(false);
         // The default branch handles 28 and any other unlisted value, including negative ones.
         default:
            return ValueFactory.mutableStateOf(false);
      }
   }
}

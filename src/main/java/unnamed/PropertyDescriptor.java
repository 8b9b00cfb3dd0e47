package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 属性描述
 */
public interface PropertyDescriptor extends z15 {

    /**
     * 形参信息获取
     * @return 形参的信息列表
     */
    @Override
    @NotNull
    List<kotlin.reflect.jvm.internal.impl.descriptors.i> getValueParameters();

    /**
     * 获取当前function的定义的上下文参数
     * @return 上下文参数
     */
    @Override
    @NotNull
    List<cq3> getContextReceiverParameters();

    /**
     * 获取返回类型
     * @return null or 返回类型
     */
    @Override
    @Nullable
    oa2 getReturnType();

    /**
     * 获取类型
     * @return 类型
     */
    @Override
    @NotNull
    oa2 getType();

    // 获取类型参数
    @Override
    @NotNull
    List<fx4> getTypeParameters();

    /**
     * 获取所在的声明
     * @return 所在的声明
     */
    @Override
    @NotNull
    f80 getContainingDeclaration();

    /**
     * 用给定的替换器替换类型
     * @param substitutor 替换器
     * @return 替换的结果
     */
    PropertyDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    /**
     * 用给定的替换器替换类型
     * @param substitutor 替换器
     * @return 替换的结果
     */
    @Override
    @NotNull
    h80 substituteDescriptor(@NotNull TypeSubstitutor substitutor);

    // 获取原始的descriptor
    @Override
    @NotNull
    f80 getOriginal();

    // 获取原始的descriptor
    @Override
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.a getOriginalCallable();

    /**
     * 获取被重写的descriptor列表
     * @return 被重写的descriptor列表
     */
    @Override
    @NotNull
    Collection<? extends kotlin.reflect.jvm.internal.impl.descriptors.a> getOverriddenDescriptors();

    /**
     * 按key获取用户数据
     * @param key 传入的key
     * @return 对应的数据，没有则为null
     */
    @Override
    @Nullable
    <V> V  getUserData(kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<V> key);

    /**
     * 参数名是否是合成的
     * @return 是则返回true，不然则返回false
     */
    @Override
    boolean hasSynthesizedParameterNames();

    // 获取可见性
    @Override
    @NotNull
    ia0 getVisibility();

    // 获取源
    @Override
    @NotNull
    kl4 getSource();

    // 获取注解
    @Override
    @NotNull
    j8 getAnnotations();

    // 访问当前的结构信息
    @Override
    <R, D> R accept(j80<R, D> visitor, D data);

    // 获取名称
    @Override
    @NotNull
    kw2 getName();

    // 获取dispatchReceiverParameter
    @Override
    @Nullable
    cq3 getDispatchReceiverParameter();

    // 获取extension方法Receiver
    @Override
    @Nullable
    cq3 getExtensionReceiverParameter();

    // 是否是var，即可变能够重新被赋值的类型
    boolean isVar();

    // 是否是LateInit类型的修饰
    boolean isLateInit();

    // 是否是const
    boolean isConst();

    // 获取编译期初始值
    @Nullable
    ew<?> getCompileTimeInitializer();

}

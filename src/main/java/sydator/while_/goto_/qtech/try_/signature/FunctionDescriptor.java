/*
 * Declares the read-only contract for a function view of a callable: its parameter list, value
 * types, suspend flag, an optional receiver and annotations, plus type substitution that yields
 * another function view.
 */
package sydator.while_.goto_.qtech.try_.signature;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lib.meta.reflect.core.model.annotations.Annotations;
import lib.meta.reflect.core.model.parameters.DefaultCase;
import lib.meta.reflect.core.model.parameters.ReceiverParameterDescriptor;
import lib.meta.reflect.core.model.signature.base.CallableDescriptor;
import lib.meta.reflect.core.model.signature.types.TypeSubstitutor;

/**
 * 功能描述：函数描述器
 */
public interface FunctionDescriptor extends CallableDescriptor {

    @NotNull
    List<DefaultCase> getParameters();

    @NotNull
    Collection<KotlinType> getValueTypes();

    /**
     * The result is non-null, so substituted views can be chained.
     */
    @NotNull
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    boolean isSuspend();

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    ReceiverParameterDescriptor getReceiverParameter();

    @NotNull
    Annotations getSource();

}

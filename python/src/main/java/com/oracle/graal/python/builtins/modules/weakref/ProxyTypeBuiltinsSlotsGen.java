/*
 * Collects the Python type slots backed by ProxyTypeBuiltins into one TpSlots table, SLOTS, built
 * once when this class is initialized. Each slot value is the single instance of a private nested
 * class. That class picks a slot-kind base class from the slots package and hands it the matching
 * node factory from ProxyTypeBuiltinsFactory. For most kinds it also passes the Python
 * special-method name. Building SLOTS reads each INSTANCE field, so every nested class is
 * initialized before the builder's build call runs. The table keeps no other state, and the
 * mapping-length and sequence-length slots share one LenNode factory.
 */
package com.oracle.graal.python.builtins.modules.weakref;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.TpSlotMeta;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryOp;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotMpAssSubscript;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotNbPower;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSqContains;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;

/**
 * Holds only the static SLOTS table and its slot classes; it has no instance state of its own.
 */
public class ProxyTypeBuiltinsSlotsGen {
  /**
   * Package-private, so only code in the weakref package reads it directly. Each set call pairs a
   * TpSlotMeta key with a singleton, and every key appears exactly once in this chain, so no call
   * replaces an earlier one. Adding a slot means adding a nested class below and one set call here
   * before build.
   */
  static final TpSlots SLOTS = TpSlots.newBuilder()
                                          .set(TpSlotMeta.NB_ADD, nb_add_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_SETATTRO, tp_setattro_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_NEW, tp_new_Impl.INSTANCE)
                                          .set(TpSlotMeta.MP_LENGTH, mp_length_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_TRUE_DIVIDE, nb_true_divide_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_MATRIX_MULTIPLY, nb_matrix_multiply_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_ADD, nb_inplace_add_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_XOR, nb_inplace_xor_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_GETATTRO, tp_getattro_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_LSHIFT, nb_lshift_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_MULTIPLY, nb_inplace_multiply_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_POWER, nb_power_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_STR, tp_str_Impl.INSTANCE)
                                          .set(TpSlotMeta.MP_SUBSCRIPT, mp_subscript_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_RICHCOMPARE, tp_richcompare_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_XOR, nb_xor_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_ITER, tp_iter_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_FLOOR_DIVIDE, nb_inplace_floor_divide_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_ITERNEXT, tp_iternext_Impl.INSTANCE)
                                          .set(TpSlotMeta.SQ_CONTAINS, sq_contains_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_DIVMOD, nb_divmod_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_NEGATIVE, nb_negative_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_AND, nb_inplace_and_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_ABSOLUTE, nb_absolute_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_RSHIFT, nb_inplace_rshift_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INVERT, nb_invert_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_LSHIFT, nb_inplace_lshift_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INT, nb_int_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_REPR, tp_repr_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INDEX, nb_index_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_FLOAT, nb_float_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_OR, nb_inplace_or_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_RSHIFT, nb_rshift_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_MULTIPLY, nb_multiply_Impl.INSTANCE)
                                          .set(TpSlotMeta.MP_ASS_SUBSCRIPT, mp_ass_subscript_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_AND, nb_and_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_BOOL, nb_bool_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_FLOOR_DIVIDE, nb_floor_divide_Impl.INSTANCE)
                                          .set(TpSlotMeta.TP_CALL, tp_call_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_REMAINDER, nb_inplace_remainder_Impl.INSTANCE)
                                          .set(TpSlotMeta.SQ_LENGTH, sq_length_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_SUBTRACT, nb_inplace_subtract_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_OR, nb_or_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_POSITIVE, nb_positive_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_MATRIX_MULTIPLY, nb_inplace_matrix_multiply_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_SUBTRACT, nb_subtract_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_REMAINDER, nb_remainder_Impl.INSTANCE)
                                          .set(TpSlotMeta.NB_INPLACE_TRUE_DIVIDE, nb_inplace_true_divide_Impl.INSTANCE)
                                          .build();
  
  /**
   * Binary slot for +. TpSlotBinaryOpBuiltin receives the AddNode factory and "__add__", the
   * Python special-method name for that operator.
   */
  private static final class nb_add_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.AddNode> {
    /**
     * Sole instance, created when this nested class is initialized and read by the SLOTS builder.
     * The private constructor stops any other instance from being made outside
     * ProxyTypeBuiltinsSlotsGen.
     */
    public static final nb_add_Impl INSTANCE = new nb_add_Impl();
  
    private nb_add_Impl() {
      // Runs once, during initialization of INSTANCE, so the factory's getInstance call happens as
      // part of building SLOTS.
      super(ProxyTypeBuiltinsFactory.AddNodeFactory.getInstance(),
            "__add__");
    }
  }
  
  /**
   * Attribute-assignment slot. TpSlotSetAttrBuiltin takes only the SetAttrNode factory and no
   * method name. In CPython's slot model tp_setattro serves both setattr and delattr.
   */
  private static final class tp_setattro_Impl extends TpSlotSetAttr.TpSlotSetAttrBuiltin<ProxyTypeBuiltins.SetAttrNode> {
    public static final tp_setattro_Impl INSTANCE = new tp_setattro_Impl();
  
    private tp_setattro_Impl() {
      super(ProxyTypeBuiltinsFactory.SetAttrNodeFactory.getInstance());
    }
  }
  
  /**
   * Constructor slot. TpSlotNewBuiltin belongs to the TpSlotVarargs family, the same family as the
   * call slot further down, and is given only the NewNode factory.
   */
  private static final class tp_new_Impl extends TpSlotVarargs.TpSlotNewBuiltin<ProxyTypeBuiltins.NewNode> {
    public static final tp_new_Impl INSTANCE = new tp_new_Impl();
  
    private tp_new_Impl() {
      super(ProxyTypeBuiltinsFactory.NewNodeFactory.getInstance());
    }
  }
  
  /**
   * Mapping length slot. It and sq_length_Impl both pass LenNodeFactory's instance, so len()
   * reaches the same LenNode whether it comes through the mapping slot or the sequence slot. A
   * change to LenNode affects both slots.
   */
  private static final class mp_length_Impl extends TpSlotLen.TpSlotLenBuiltinComplex<ProxyTypeBuiltins.LenNode> {
    public static final mp_length_Impl INSTANCE = new mp_length_Impl();
  
    private mp_length_Impl() {
      super(ProxyTypeBuiltinsFactory.LenNodeFactory.getInstance());
    }
  }
  
  /**
   * Binary slot for /, wired to DivNode under "__truediv__". Floor division has its own separate
   * pair of classes further down.
   */
  private static final class nb_true_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.DivNode> {
    public static final nb_true_divide_Impl INSTANCE = new nb_true_divide_Impl();
  
    private nb_true_divide_Impl() {
      super(ProxyTypeBuiltinsFactory.DivNodeFactory.getInstance(),
            "__truediv__");
    }
  }
  
  /**
   * Binary slot for the @ operator with MatMulNode. Its in-place partner is
   * nb_inplace_matrix_multiply_Impl.
   */
  private static final class nb_matrix_multiply_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.MatMulNode> {
    public static final nb_matrix_multiply_Impl INSTANCE = new nb_matrix_multiply_Impl();
  
    private nb_matrix_multiply_Impl() {
      super(ProxyTypeBuiltinsFactory.MatMulNodeFactory.getInstance(),
            "__matmul__");
    }
  }
  
  /**
   * In-place += slot. It extends TpSlotBinaryIOpBuiltin, the in-place variant, rather than
   * TpSlotBinaryOpBuiltin. Keep the base class matched to the NB_INPLACE_ key it is set under.
   */
  private static final class nb_inplace_add_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IAddNode> {
    public static final nb_inplace_add_Impl INSTANCE = new nb_inplace_add_Impl();
  
    private nb_inplace_add_Impl() {
      super(ProxyTypeBuiltinsFactory.IAddNodeFactory.getInstance(),
            "__iadd__");
    }
  }
  
  /**
   * In-place ^= backed by IXorNode under "__ixor__". The plain xor slot uses XorNode separately.
   */
  private static final class nb_inplace_xor_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IXorNode> {
    public static final nb_inplace_xor_Impl INSTANCE = new nb_inplace_xor_Impl();
  
    private nb_inplace_xor_Impl() {
      super(ProxyTypeBuiltinsFactory.IXorNodeFactory.getInstance(),
            "__ixor__");
    }
  }
  
  /**
   * Attribute lookup slot. Like the set-attribute slot, it takes only a factory, here the one for
   * GetAttributeNode.
   */
  private static final class tp_getattro_Impl extends TpSlotGetAttr.TpSlotGetAttrBuiltin<ProxyTypeBuiltins.GetAttributeNode> {
    public static final tp_getattro_Impl INSTANCE = new tp_getattro_Impl();
  
    private tp_getattro_Impl() {
      super(ProxyTypeBuiltinsFactory.GetAttributeNodeFactory.getInstance());
    }
  }
  
  /**
   * Binary << with LShiftNode. The in-place <<= slot is nb_inplace_lshift_Impl.
   */
  private static final class nb_lshift_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.LShiftNode> {
    public static final nb_lshift_Impl INSTANCE = new nb_lshift_Impl();
  
    private nb_lshift_Impl() {
      super(ProxyTypeBuiltinsFactory.LShiftNodeFactory.getInstance(),
            "__lshift__");
    }
  }
  
  /**
   * In-place *= via IMulNode under "__imul__".
   */
  private static final class nb_inplace_multiply_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IMulNode> {
    public static final nb_inplace_multiply_Impl INSTANCE = new nb_inplace_multiply_Impl();
  
    private nb_inplace_multiply_Impl() {
      super(ProxyTypeBuiltinsFactory.IMulNodeFactory.getInstance(),
            "__imul__");
    }
  }
  
  /**
   * Power uses its own base, TpSlotNbPowerBuiltin, instead of the binary-op base, and no method
   * name is passed. In CPython nb_power is ternary, carrying the optional modulus of pow(a, b,
   * mod).
   */
  private static final class nb_power_Impl extends TpSlotNbPower.TpSlotNbPowerBuiltin<ProxyTypeBuiltins.PowerNode> {
    public static final nb_power_Impl INSTANCE = new nb_power_Impl();
  
    private nb_power_Impl() {
      super(ProxyTypeBuiltinsFactory.PowerNodeFactory.getInstance());
    }
  }
  
  /**
   * str() slot. TpSlotUnaryFuncBuiltin takes the StrNode factory and "__str__". The same base
   * serves iter, repr and the unary numeric slots below, each with its own name.
   */
  private static final class tp_str_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.StrNode> {
    public static final tp_str_Impl INSTANCE = new tp_str_Impl();
  
    private tp_str_Impl() {
      super(ProxyTypeBuiltinsFactory.StrNodeFactory.getInstance(),
            "__str__");
    }
  }
  
  /**
   * Subscript read slot for obj[key]. TpSlotMpSubscript is a kind under TpSlotBinaryFunc and takes
   * GetItemNode's factory without a name.
   */
  private static final class mp_subscript_Impl extends TpSlotBinaryFunc.TpSlotMpSubscript<ProxyTypeBuiltins.GetItemNode> {
    public static final mp_subscript_Impl INSTANCE = new mp_subscript_Impl();
  
    private mp_subscript_Impl() {
      super(ProxyTypeBuiltinsFactory.GetItemNodeFactory.getInstance());
    }
  }
  
  /**
   * Comparison slot. In CPython's model one richcompare entry serves ==, !=, <, <=, > and >=, and
   * the operator is passed at call time. It uses the Complex variant of its builtin base, as the
   * length and bool slots do.
   */
  private static final class tp_richcompare_Impl extends TpSlotRichCompare.TpSlotRichCmpBuiltinComplex<ProxyTypeBuiltins.RichCompareNode> {
    public static final tp_richcompare_Impl INSTANCE = new tp_richcompare_Impl();
  
    private tp_richcompare_Impl() {
      super(ProxyTypeBuiltinsFactory.RichCompareNodeFactory.getInstance());
    }
  }
  
  /**
   * Binary ^ with XorNode under "__xor__".
   */
  private static final class nb_xor_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.XorNode> {
    public static final nb_xor_Impl INSTANCE = new nb_xor_Impl();
  
    private nb_xor_Impl() {
      super(ProxyTypeBuiltinsFactory.XorNodeFactory.getInstance(),
            "__xor__");
    }
  }
  
  /**
   * iter() slot. It shares TpSlotUnaryFuncBuiltin with str, repr and the numeric conversions, and
   * passes IterNode's factory with "__iter__".
   */
  private static final class tp_iter_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.IterNode> {
    public static final tp_iter_Impl INSTANCE = new tp_iter_Impl();
  
    private tp_iter_Impl() {
      super(ProxyTypeBuiltinsFactory.IterNodeFactory.getInstance(),
            "__iter__");
    }
  }
  
  /**
   * In-place //= via IFloorDivNode under "__ifloordiv__".
   */
  private static final class nb_inplace_floor_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IFloorDivNode> {
    public static final nb_inplace_floor_divide_Impl INSTANCE = new nb_inplace_floor_divide_Impl();
  
    private nb_inplace_floor_divide_Impl() {
      super(ProxyTypeBuiltinsFactory.IFloorDivNodeFactory.getInstance(),
            "__ifloordiv__");
    }
  }
  
  /**
   * next() slot. TpSlotIterNextBuiltin takes only the NextNode factory. It is registered under its
   * own key, apart from tp_iter_Impl.
   */
  private static final class tp_iternext_Impl extends TpSlotIterNext.TpSlotIterNextBuiltin<ProxyTypeBuiltins.NextNode> {
    public static final tp_iternext_Impl INSTANCE = new tp_iternext_Impl();
  
    private tp_iternext_Impl() {
      super(ProxyTypeBuiltinsFactory.NextNodeFactory.getInstance());
    }
  }
  
  /**
   * Membership slot behind the in operator, wired to ContainsNode with no name argument.
   */
  private static final class sq_contains_Impl extends TpSlotSqContains.TpSlotSqContainsBuiltin<ProxyTypeBuiltins.ContainsNode> {
    public static final sq_contains_Impl INSTANCE = new sq_contains_Impl();
  
    private sq_contains_Impl() {
      super(ProxyTypeBuiltinsFactory.ContainsNodeFactory.getInstance());
    }
  }
  
  /**
   * divmod() slot using the plain binary-op base with DivModNode. Python defines no in-place
   * divmod, so it has no I-variant partner.
   */
  private static final class nb_divmod_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.DivModNode> {
    public static final nb_divmod_Impl INSTANCE = new nb_divmod_Impl();
  
    private nb_divmod_Impl() {
      super(ProxyTypeBuiltinsFactory.DivModNodeFactory.getInstance(),
            "__divmod__");
    }
  }
  
  /**
   * Unary minus with NegNode under "__neg__".
   */
  private static final class nb_negative_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.NegNode> {
    public static final nb_negative_Impl INSTANCE = new nb_negative_Impl();
  
    private nb_negative_Impl() {
      super(ProxyTypeBuiltinsFactory.NegNodeFactory.getInstance(),
            "__neg__");
    }
  }
  
  /**
   * In-place &= via IAndNode under "__iand__".
   */
  private static final class nb_inplace_and_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IAndNode> {
    public static final nb_inplace_and_Impl INSTANCE = new nb_inplace_and_Impl();
  
    private nb_inplace_and_Impl() {
      super(ProxyTypeBuiltinsFactory.IAndNodeFactory.getInstance(),
            "__iand__");
    }
  }
  
  /**
   * abs() slot with AbsNode under "__abs__".
   */
  private static final class nb_absolute_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.AbsNode> {
    public static final nb_absolute_Impl INSTANCE = new nb_absolute_Impl();
  
    private nb_absolute_Impl() {
      super(ProxyTypeBuiltinsFactory.AbsNodeFactory.getInstance(),
            "__abs__");
    }
  }
  
  /**
   * In-place >>= via IRShiftNode under "__irshift__".
   */
  private static final class nb_inplace_rshift_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IRShiftNode> {
    public static final nb_inplace_rshift_Impl INSTANCE = new nb_inplace_rshift_Impl();
  
    private nb_inplace_rshift_Impl() {
      super(ProxyTypeBuiltinsFactory.IRShiftNodeFactory.getInstance(),
            "__irshift__");
    }
  }
  
  /**
   * Unary ~ with InvertNode under "__invert__".
   */
  private static final class nb_invert_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.InvertNode> {
    public static final nb_invert_Impl INSTANCE = new nb_invert_Impl();
  
    private nb_invert_Impl() {
      super(ProxyTypeBuiltinsFactory.InvertNodeFactory.getInstance(),
            "__invert__");
    }
  }
  
  /**
   * In-place <<= via ILShiftNode under "__ilshift__".
   */
  private static final class nb_inplace_lshift_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.ILShiftNode> {
    public static final nb_inplace_lshift_Impl INSTANCE = new nb_inplace_lshift_Impl();
  
    private nb_inplace_lshift_Impl() {
      super(ProxyTypeBuiltinsFactory.ILShiftNodeFactory.getInstance(),
            "__ilshift__");
    }
  }
  
  /**
   * int() conversion slot with IntNode. The index and float conversions below use the same unary
   * base with their own nodes and names.
   */
  private static final class nb_int_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.IntNode> {
    public static final nb_int_Impl INSTANCE = new nb_int_Impl();
  
    private nb_int_Impl() {
      super(ProxyTypeBuiltinsFactory.IntNodeFactory.getInstance(),
            "__int__");
    }
  }
  
  /**
   * repr() slot with ReprNode. It is kept as a separate entry from str, with its own node, so the
   * two results can differ.
   */
  private static final class tp_repr_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.ReprNode> {
    public static final tp_repr_Impl INSTANCE = new tp_repr_Impl();
  
    private tp_repr_Impl() {
      super(ProxyTypeBuiltinsFactory.ReprNodeFactory.getInstance(),
            "__repr__");
    }
  }
  
  /**
   * Index slot, used by operator.index and slicing, wired to IndexNode under "__index__".
   */
  private static final class nb_index_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.IndexNode> {
    public static final nb_index_Impl INSTANCE = new nb_index_Impl();
  
    private nb_index_Impl() {
      super(ProxyTypeBuiltinsFactory.IndexNodeFactory.getInstance(),
            "__index__");
    }
  }
  
  /**
   * float() conversion via FloatNode under "__float__".
   */
  private static final class nb_float_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.FloatNode> {
    public static final nb_float_Impl INSTANCE = new nb_float_Impl();
  
    private nb_float_Impl() {
      super(ProxyTypeBuiltinsFactory.FloatNodeFactory.getInstance(),
            "__float__");
    }
  }
  
  /**
   * In-place |= via IOrNode under "__ior__".
   */
  private static final class nb_inplace_or_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IOrNode> {
    public static final nb_inplace_or_Impl INSTANCE = new nb_inplace_or_Impl();
  
    private nb_inplace_or_Impl() {
      super(ProxyTypeBuiltinsFactory.IOrNodeFactory.getInstance(),
            "__ior__");
    }
  }
  
  /**
   * Binary >> via RShiftNode under "__rshift__".
   */
  private static final class nb_rshift_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.RShiftNode> {
    public static final nb_rshift_Impl INSTANCE = new nb_rshift_Impl();
  
    private nb_rshift_Impl() {
      super(ProxyTypeBuiltinsFactory.RShiftNodeFactory.getInstance(),
            "__rshift__");
    }
  }
  
  /**
   * Binary * via MulNode under "__mul__".
   */
  private static final class nb_multiply_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.MulNode> {
    public static final nb_multiply_Impl INSTANCE = new nb_multiply_Impl();
  
    private nb_multiply_Impl() {
      super(ProxyTypeBuiltinsFactory.MulNodeFactory.getInstance(),
            "__mul__");
    }
  }
  
  /**
   * Item store slot for obj[key] = value. In CPython's model mp_ass_subscript also covers del
   * obj[key]. TpSlotMpAssSubscriptBuiltin receives SetSubscriptNode's factory and no name.
   */
  private static final class mp_ass_subscript_Impl extends TpSlotMpAssSubscript.TpSlotMpAssSubscriptBuiltin<ProxyTypeBuiltins.SetSubscriptNode> {
    public static final mp_ass_subscript_Impl INSTANCE = new mp_ass_subscript_Impl();
  
    private mp_ass_subscript_Impl() {
      super(ProxyTypeBuiltinsFactory.SetSubscriptNodeFactory.getInstance());
    }
  }
  
  /**
   * Binary & via AndNode under "__and__".
   */
  private static final class nb_and_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.AndNode> {
    public static final nb_and_Impl INSTANCE = new nb_and_Impl();
  
    private nb_and_Impl() {
      super(ProxyTypeBuiltinsFactory.AndNodeFactory.getInstance(),
            "__and__");
    }
  }
  
  /**
   * Truth-value slot used by bool() and conditions. TpSlotInquiryBuiltinComplex takes BoolNode's
   * factory with no name.
   */
  private static final class nb_bool_Impl extends TpSlotInquiry.TpSlotInquiryBuiltinComplex<ProxyTypeBuiltins.BoolNode> {
    public static final nb_bool_Impl INSTANCE = new nb_bool_Impl();
  
    private nb_bool_Impl() {
      super(ProxyTypeBuiltinsFactory.BoolNodeFactory.getInstance());
    }
  }
  
  /**
   * Binary // via FloorDivNode under "__floordiv__".
   */
  private static final class nb_floor_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.FloorDivNode> {
    public static final nb_floor_divide_Impl INSTANCE = new nb_floor_divide_Impl();
  
    private nb_floor_divide_Impl() {
      super(ProxyTypeBuiltinsFactory.FloorDivNodeFactory.getInstance(),
            "__floordiv__");
    }
  }
  
  /**
   * Call slot. Unlike tp_new_Impl, it uses TpSlotVarargsBuiltin and passes "__call__" along with
   * CallNode's factory.
   */
  private static final class tp_call_Impl extends TpSlotVarargs.TpSlotVarargsBuiltin<ProxyTypeBuiltins.CallNode> {
    public static final tp_call_Impl INSTANCE = new tp_call_Impl();
  
    private tp_call_Impl() {
      super(ProxyTypeBuiltinsFactory.CallNodeFactory.getInstance(),
            "__call__");
    }
  }
  
  /**
   * In-place %= via IModNode under "__imod__".
   */
  private static final class nb_inplace_remainder_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IModNode> {
    public static final nb_inplace_remainder_Impl INSTANCE = new nb_inplace_remainder_Impl();
  
    private nb_inplace_remainder_Impl() {
      super(ProxyTypeBuiltinsFactory.IModNodeFactory.getInstance(),
            "__imod__");
    }
  }
  
  /**
   * Sequence length slot. It uses the same LenNode factory as mp_length_Impl but is a distinct
   * class and instance, so each of the two keys gets its own slot object.
   */
  private static final class sq_length_Impl extends TpSlotLen.TpSlotLenBuiltinComplex<ProxyTypeBuiltins.LenNode> {
    public static final sq_length_Impl INSTANCE = new sq_length_Impl();
  
    private sq_length_Impl() {
      super(ProxyTypeBuiltinsFactory.LenNodeFactory.getInstance());
    }
  }
  
  /**
   * In-place -= via ISubNode under "__isub__".
   */
  private static final class nb_inplace_subtract_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.ISubNode> {
    public static final nb_inplace_subtract_Impl INSTANCE = new nb_inplace_subtract_Impl();
  
    private nb_inplace_subtract_Impl() {
      super(ProxyTypeBuiltinsFactory.ISubNodeFactory.getInstance(),
            "__isub__");
    }
  }
  
  /**
   * Binary | via OrNode under "__or__".
   */
  private static final class nb_or_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.OrNode> {
    public static final nb_or_Impl INSTANCE = new nb_or_Impl();
  
    private nb_or_Impl() {
      super(ProxyTypeBuiltinsFactory.OrNodeFactory.getInstance(),
            "__or__");
    }
  }
  
  /**
   * Unary + via PosNode under "__pos__".
   */
  private static final class nb_positive_Impl extends TpSlotUnaryFunc.TpSlotUnaryFuncBuiltin<ProxyTypeBuiltins.PosNode> {
    public static final nb_positive_Impl INSTANCE = new nb_positive_Impl();
  
    private nb_positive_Impl() {
      super(ProxyTypeBuiltinsFactory.PosNodeFactory.getInstance(),
            "__pos__");
    }
  }
  
  /**
   * In-place @= via IMatMulNode under "__imatmul__".
   */
  private static final class nb_inplace_matrix_multiply_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IMatMulNode> {
    public static final nb_inplace_matrix_multiply_Impl INSTANCE = new nb_inplace_matrix_multiply_Impl();
  
    private nb_inplace_matrix_multiply_Impl() {
      super(ProxyTypeBuiltinsFactory.IMatMulNodeFactory.getInstance(),
            "__imatmul__");
    }
  }
  
  /**
   * Binary - via SubNode under "__sub__".
   */
  private static final class nb_subtract_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.SubNode> {
    public static final nb_subtract_Impl INSTANCE = new nb_subtract_Impl();
  
    private nb_subtract_Impl() {
      super(ProxyTypeBuiltinsFactory.SubNodeFactory.getInstance(),
            "__sub__");
    }
  }
  
  /**
   * Binary % via ModNode under "__mod__". Its in-place partner is nb_inplace_remainder_Impl.
   */
  private static final class nb_remainder_Impl extends TpSlotBinaryOp.TpSlotBinaryOpBuiltin<ProxyTypeBuiltins.ModNode> {
    public static final nb_remainder_Impl INSTANCE = new nb_remainder_Impl();
  
    private nb_remainder_Impl() {
      super(ProxyTypeBuiltinsFactory.ModNodeFactory.getInstance(),
            "__mod__");
    }
  }
  
  /**
   * In-place /= via IDivNode, the last entry set before build().
   */
  private static final class nb_inplace_true_divide_Impl extends TpSlotBinaryOp.TpSlotBinaryIOpBuiltin<ProxyTypeBuiltins.IDivNode> {
    public static final nb_inplace_true_divide_Impl INSTANCE = new nb_inplace_true_divide_Impl();
  
    private nb_inplace_true_divide_Impl() {
      super(ProxyTypeBuiltinsFactory.IDivNodeFactory.getInstance(),
            "__itruediv__");
    }
  }
}

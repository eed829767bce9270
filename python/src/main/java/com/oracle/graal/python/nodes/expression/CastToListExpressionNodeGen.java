/*
 * Converts any value to a PList by choosing a path from the argument's runtime type and keeping
 * that choice for later calls. The outer node has one path: on its first run it creates the inner
 * cast node, and from then on it passes every call to doObject together with that node. The inner
 * node keeps a bitset in state_0_ that records which paths are enabled. Its execute tries them in
 * a fixed order: builtin tuple with a cached length, any builtin tuple, builtin list, Python
 * object, then a catch-all. When nothing enabled matches, executeAndSpecialize picks a path,
 * stores the child nodes it needs, sets its bit and runs it.
 */
package com.oracle.graal.python.nodes.expression;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer node whose state is either 0, before the inner cast node exists, or 1, once it has been
 * installed.
 */
@GeneratedBy(CastToListExpressionNode.class)
@SuppressWarnings("unused")
public final class CastToListExpressionNodeGen extends CastToListExpressionNode {

	/**
	 * Bit 0 is set once castToListNode_ holds the inner node; because the field is
	 * compilation-final, compiled code treats it as a constant and must be invalidated before it
	 * changes.
	 */
	@CompilerDirectives.CompilationFinal private int state_0_;
	/**
	 * Inner cast node, created on first execution and adopted through insert so it becomes a child
	 * of this node.
	 */
	@Node.Child private CastToListExpressionNode.CastToListNode castToListNode_;

	/**
	 * Private, so instances are only made through create().
	 */
	private CastToListExpressionNodeGen() {
	}

	/**
	 * Delegates directly when bit 0 is set and the child exists; otherwise it deoptimizes and runs
	 * the slow path, which installs the child.
	 */
	@Override
	@HostCompilerDirectives.InliningRoot
	public Object execute(VirtualFrame frameValue, Object arg0Value) {
		int state_0 = state_0_;
		if (state_0 != 0 /* is-active doObject */) {
			CastToListExpressionNode.CastToListNode castToListNode__ = (this.castToListNode_);
			// The null check stays even after bit 0 is set, so a state read that races ahead of
			// the field write still takes the slow path.
			if (castToListNode__ != null) {
				return CastToListExpressionNode.doObject(frameValue, arg0Value, castToListNode__);
			}
		}
		// Compiled code is invalidated before any state is changed, so it never keeps running on
		// assumptions that no longer hold.
		CompilerDirectives.transferToInterpreterAndInvalidate();
		return executeAndSpecialize(frameValue, arg0Value);
	}

	/**
	 * Slow path, reached only while the fast path cannot run; it creates and publishes the inner
	 * node and then delegates exactly as the fast path does.
	 */
	private PList executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
		int state_0 = state_0_;
		CastToListExpressionNode.CastToListNode castToListNode__ = (CastToListExpressionNode.CastToListNode) this.insert(CastToListExpressionNode.CastToListNode.create());
		// A null from create() would look like the uninitialized field, so it is turned into a
		// NullPointerException here instead of being stored.
		Objects.requireNonNull(castToListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
		// The fence makes writes done while building the child visible before another thread can
		// read the field reference.
		VarHandle.storeStoreFence();
		this.castToListNode_ = castToListNode__;
		// The bit is set only after the child field is written, so a reader that sees bit 0 also
		// finds the child.
		state_0 = state_0 | 0b1 /* add-active doObject */;
		state_0_ = state_0;
		return CastToListExpressionNode.doObject(frameValue, arg0Value, castToListNode__);
	}

	/**
	 * Returns a fresh node with state 0.
	 */
	@NeverDefault
	public static CastToListExpressionNode create() {
		return new CastToListExpressionNodeGen();
	}

	/**
	 * Inner node with this bit layout in state_0_: 0b1 cached-length tuple, 0b10 any builtin
	 * tuple, 0b100 builtin list, 0b1000 Python object, 0b10000 Python object path excluded,
	 * 0b100000 catch-all.
	 */
	@GeneratedBy(CastToListExpressionNode.CastToListNode.class)
	@SuppressWarnings("unused")
	public static final class CastToListNodeGen extends CastToListExpressionNode.CastToListNode {

		/**
		 * Accessor for starredTuple_state_0_, located by field name through
		 * StarredTupleData.lookup_(), so renaming that field breaks this lookup.
		 */
		private static final InlineSupport.StateField STARRED_TUPLE_CAST_TO_LIST_NODE_STARRED_TUPLE_STATE_0_UPDATER = InlineSupport.StateField.create(CastToListNodeGen.StarredTupleData.lookup_(), "starredTuple_state_0_");
		/**
		 * One static inlined node shared by all instances: its state uses bits 0 to 26 of
		 * starredTuple_state_0_ and its children use the four reference fields, and the node it
		 * operates on is supplied as the inlining target at each call.
		 */
		private static final SequenceNodes.GetObjectArrayNode INLINED_STARRED_TUPLE_GET_OBJECT_ARRAY_NODE_ = SequenceNodesFactory.GetObjectArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetObjectArrayNode.class, CastToListNodeGen.STARRED_TUPLE_CAST_TO_LIST_NODE_STARRED_TUPLE_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(StarredTupleData.lookup_(), "starredTuple_getObjectArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(StarredTupleData.lookup_(), "starredTuple_getObjectArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(StarredTupleData.lookup_(), "starredTuple_getObjectArrayNode__field3_", Node.class), InlineSupport.ReferenceField.create(StarredTupleData.lookup_(), "starredTuple_getObjectArrayNode__field4_", Node.class)));
		private static final InlineSupport.StateField STARRED_GENERIC_CAST_TO_LIST_NODE_STARRED_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(CastToListNodeGen.StarredGenericData.lookup_(), "starredGeneric_state_0_");
		/**
		 * Inlined builtin-object profile using bits 0 to 16 of starredGeneric_state_0_ plus three
		 * typed reference fields.
		 */
		private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_STARRED_GENERIC_ATTR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, CastToListNodeGen.STARRED_GENERIC_CAST_TO_LIST_NODE_STARRED_GENERIC_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(StarredGenericData.lookup_(), "starredGeneric_attrProfile__field1_", Node.class), InlineSupport.ReferenceField.create(StarredGenericData.lookup_(), "starredGeneric_attrProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(StarredGenericData.lookup_(), "starredGeneric_attrProfile__field3_", IsSubtypeNode.class)));
		/**
		 * Inlined raise node using the single bit 17, right after the profile's range; the two
		 * ranges must not overlap.
		 */
		private static final PRaiseNode INLINED_STARRED_GENERIC_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CastToListNodeGen.STARRED_GENERIC_CAST_TO_LIST_NODE_STARRED_GENERIC_STATE_0_UPDATER.subUpdater(17, 1)));

		/**
		 * Updater for the head of the cached-length list, used by executeAndSpecialize for
		 * volatile reads and compare-and-set.
		 */
		static final InlineSupport.ReferenceField<StarredTupleCachedLengthData> STARRED_TUPLE_CACHED_LENGTH_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "starredTupleCachedLength_cache", StarredTupleCachedLengthData.class);

		@CompilerDirectives.CompilationFinal private int state_0_;
		/**
		 * Shared by the Python-object and catch-all paths; whichever path is set up first creates
		 * it and the other reuses it.
		 */
		@Node.Child private IndirectCallData.BoundaryCallData boundaryCallData;
		@Node.Child private ListNodes.ConstructListNode constructListNode;
		/**
		 * Head of a linked list holding at most two entries, each keyed by one tuple length.
		 */
		@Node.Child @InlineSupport.UnsafeAccessedField private StarredTupleCachedLengthData starredTupleCachedLength_cache;
		@Node.Child private StarredTupleData starredTuple_cache;
		@Node.Child private StarredGenericData starredGeneric_cache;

		private CastToListNodeGen() {
		}

		/**
		 * Paths are tried in the same order in which executeAndSpecialize chooses them. The mask
		 * 0b101111 leaves out bit 4, which only marks an exclusion and enables nothing.
		 */
		@Override
		@HostCompilerDirectives.InliningRoot
		@ExplodeLoop
		public PList execute(VirtualFrame frameValue, Object arg0Value) {
			int state_0 = state_0_;
			if ((state_0 & 0b101111) != 0 /* is-active starredTupleCachedLength || starredTuple || starredList || starredIterable || starredGeneric */) {
				// 0b11 checks whether either tuple path is enabled.
				if ((state_0 & 0b11) != 0 /* is-active starredTupleCachedLength || starredTuple */ && arg0Value instanceof PTuple) {
					PTuple arg0Value_ = (PTuple) arg0Value;
					if ((state_0 & 0b1) != 0 /* is-active starredTupleCachedLength */ && PGuards.isBuiltinTuple(arg0Value_)) {
						// Example: with entries for lengths 3 and 5, a tuple of length 5 misses
						// the first entry and matches the second, which passes 5 on as a constant
						// length.
						for (StarredTupleCachedLengthData s0_ = this.starredTupleCachedLength_cache; s0_ != null; s0_ = s0_.next_) {
							if (s0_.cachedLength_ == getLength(arg0Value_)) {
								PythonLanguage language__ = (PythonLanguage.get(s0_));
								// Checks again that the length guard which held when the entry was
								// created still holds.
								assert (DSLSupport.assertIdempotence(s0_.cachedLength_ < 32));
								return CastToListExpressionNode.CastToListNode.starredTupleCachedLength(arg0Value_, language__, s0_.cachedLength_, s0_.getItemNode_);
							}
						}
					}
					// Also reached when a builtin tuple's length has no entry, provided the
					// general tuple path is enabled.
					if ((state_0 & 0b10) != 0 /* is-active starredTuple */) {
						StarredTupleData s1_ = this.starredTuple_cache;
						if (s1_ != null && PGuards.isBuiltinTuple(arg0Value_)) {
							// The data node is the inlining target, so the shared inlined node
							// reads its state from s1_'s fields.
							Node inliningTarget__ = (s1_);
							PythonLanguage language__1 = (PythonLanguage.get(s1_));
							return CastToListExpressionNode.CastToListNode.starredTuple(arg0Value_, inliningTarget__, language__1, INLINED_STARRED_TUPLE_GET_OBJECT_ARRAY_NODE_);
						}
					}
				}
				if ((state_0 & 0b100) != 0 /* is-active starredList */ && arg0Value instanceof PList) {
					PList arg0Value_1 = (PList) arg0Value;
					if (PGuards.isBuiltinList(arg0Value_1)) {
						return CastToListExpressionNode.CastToListNode.starredList(arg0Value_1);
					}
				}
				// Accepts any PythonObject, including tuples or lists that the builtin checks
				// above turned down.
				if ((state_0 & 0b1000) != 0 /* is-active starredIterable */ && arg0Value instanceof PythonObject) {
					PythonObject arg0Value_2 = (PythonObject) arg0Value;
					IndirectCallData.BoundaryCallData boundaryCallData_ = this.boundaryCallData;
					if (boundaryCallData_ != null) {
						ListNodes.ConstructListNode constructListNode_ = this.constructListNode;
						if (constructListNode_ != null) {
							Node inliningTarget__1 = this;
							try {
								return CastToListExpressionNode.CastToListNode.starredIterable(frameValue, arg0Value_2, inliningTarget__1, boundaryCallData_, constructListNode_);
							} catch (PException ex) {
								CompilerDirectives.transferToInterpreterAndInvalidate();
								state_0 = state_0_;
								state_0 = state_0 & 0xfffffff7 /* remove-active starredIterable */;
								state_0 = state_0 | 0b10000 /* add-excluded starredIterable */;
								state_0_ = state_0;
								return executeAndSpecialize(frameValue, arg0Value_2);
							}
						}
					}
				}
				// The catch-all has no type guard and only needs its data node and the two shared
				// children.
				if ((state_0 & 0b100000) != 0 /* is-active starredGeneric */) {
					StarredGenericData s4_ = this.starredGeneric_cache;
					if (s4_ != null) {
						IndirectCallData.BoundaryCallData boundaryCallData_1 = this.boundaryCallData;
						if (boundaryCallData_1 != null) {
							ListNodes.ConstructListNode constructListNode_1 = this.constructListNode;
							if (constructListNode_1 != null) {
								Node inliningTarget__2 = (s4_);
								return CastToListExpressionNode.CastToListNode.starredGeneric(frameValue, arg0Value, inliningTarget__2, boundaryCallData_1, constructListNode_1, INLINED_STARRED_GENERIC_ATTR_PROFILE_, INLINED_STARRED_GENERIC_RAISE_);
							}
						}
					}
				}
			}
			// Nothing enabled applied, so compiled code is invalidated and a path is chosen and
			// installed.
			CompilerDirectives.transferToInterpreterAndInvalidate();
			return executeAndSpecialize(frameValue, arg0Value);
		}

		/**
		 * Checks the paths in the same order as execute, installs the first that applies and runs
		 * it.
		 */
		private PList executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
			int state_0 = state_0_;
			if (arg0Value instanceof PTuple) {
				PTuple arg0Value_ = (PTuple) arg0Value;
				PythonLanguage language__ = null;
				// Lengths are cached only while the general tuple path is off; once it is on, no
				// new entries are created.
				if ((state_0 & 0b10) == 0 /* is-not-active starredTuple */ && PGuards.isBuiltinTuple(arg0Value_)) {
					// The loop repeats only when the compare-and-set below loses a race.
					while (true) {
						int count0_ = 0;
						StarredTupleCachedLengthData s0_ = STARRED_TUPLE_CACHED_LENGTH_CACHE_UPDATER.getVolatile(this);
						StarredTupleCachedLengthData s0_original = s0_;
						// count0_ counts the entries passed, which caps the list at two.
						while (s0_ != null) {
							if (s0_.cachedLength_ != getLength(arg0Value_)) {
								count0_++;
								s0_ = s0_.next_;
							} else {
								assert (DSLSupport.assertIdempotence(s0_.cachedLength_ < 32));
								language__ = (PythonLanguage.get(s0_));
								break;
							}
						}
						// Example: with entries for 3 and 5, a tuple of length 7 leaves count0_ at
						// 2, so no entry is added and the general tuple path follows. A tuple of
						// length 40 fails the check < 32 even when the list is empty.
						if (s0_ == null) {
							int cachedLength__ = getLength(arg0Value_);
							if (cachedLength__ == getLength(arg0Value_) && cachedLength__ < 32 && count0_ < (2)) {
								// The new entry is put at the front, linked to the head read
								// earlier.
								s0_ = this.insert((new StarredTupleCachedLengthData(s0_original)));
								language__ = (PythonLanguage.get(s0_));
								s0_.cachedLength_ = cachedLength__;
								SequenceStorageNodes.GetItemNode getItemNode__ = s0_.insert((SequenceStorageNodes.GetItemNode.create()));
								Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
								s0_.getItemNode_ = getItemNode__;
								// If another thread replaced the head in the meantime, the new
								// entry is dropped and the current list is scanned again.
								if (!STARRED_TUPLE_CACHED_LENGTH_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
									continue;
								}
								state_0 = state_0 | 0b1 /* add-active starredTupleCachedLength */;
								state_0_ = state_0;
							}
						}
						if (s0_ != null) {
							// The state is written only if bit 0 was not already set.
							int state_0_previous = state_0;
							state_0 = state_0 | 0b1 /* add-active starredTupleCachedLength */;
							if (state_0_previous != state_0) {
								state_0_ = state_0;
							}
							return CastToListExpressionNode.CastToListNode.starredTupleCachedLength(arg0Value_, language__, s0_.cachedLength_, s0_.getItemNode_);
						}
						break;
					}
				}
				PythonLanguage language__1 = null;
				Node inliningTarget__ = null;
				// The general tuple path replaces the cached-length path: the list is discarded
				// and bit 0 cleared, so tuples of every length go through here from now on.
				if (PGuards.isBuiltinTuple(arg0Value_)) {
					StarredTupleData s1_ = this.insert((new CastToListNodeGen.StarredTupleData()));
					inliningTarget__ = s1_;
					language__1 = (PythonLanguage.get(s1_));
					// The fence makes s1_'s contents visible before it is published.
					VarHandle.storeStoreFence();
					this.starredTuple_cache = s1_;
					this.starredTupleCachedLength_cache = null;
					state_0 = state_0 & 0xfffffffe /* remove-active starredTupleCachedLength */;
					state_0 = state_0 | 0b10 /* add-active starredTuple */;
					state_0_ = state_0;
					return CastToListExpressionNode.CastToListNode.starredTuple(arg0Value_, inliningTarget__, language__1, INLINED_STARRED_TUPLE_GET_OBJECT_ARRAY_NODE_);
				}
			}
			if (arg0Value instanceof PList) {
				PList arg0Value_1 = (PList) arg0Value;
				// The list path stores no cached data, only its bit.
				if (PGuards.isBuiltinList(arg0Value_1)) {
					state_0 = state_0 | 0b100 /* add-active starredList */;
					state_0_ = state_0;
					return CastToListExpressionNode.CastToListNode.starredList(arg0Value_1);
				}
			}
			Node inliningTarget__1 = null;
			// Skipped once an earlier exception has excluded this path.
			if ((state_0 & 0b10000) == 0 /* is-not-excluded starredIterable */ && arg0Value instanceof PythonObject) {
				PythonObject arg0Value_2 = (PythonObject) arg0Value;
				inliningTarget__1 = this;
				IndirectCallData.BoundaryCallData boundaryCallData__shared = this.boundaryCallData;
				IndirectCallData.BoundaryCallData boundaryCallData_;
				if (boundaryCallData__shared != null) {
					boundaryCallData_ = boundaryCallData__shared;
				} else {
					boundaryCallData_ = this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
					// A null could not be told apart from the uninitialized field, so it is
					// rejected.
					if (boundaryCallData_ == null) {
						throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
					}
				}
				// Published only if still unset, because the catch-all path may have filled the
				// shared field already.
				if (this.boundaryCallData == null) {
					VarHandle.storeStoreFence();
					this.boundaryCallData = boundaryCallData_;
				}
				ListNodes.ConstructListNode constructListNode__shared = this.constructListNode;
				ListNodes.ConstructListNode constructListNode_;
				if (constructListNode__shared != null) {
					constructListNode_ = constructListNode__shared;
				} else {
					constructListNode_ = this.insert((ListNodes.ConstructListNode.create()));
					if (constructListNode_ == null) {
						throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
					}
				}
				if (this.constructListNode == null) {
					VarHandle.storeStoreFence();
					this.constructListNode = constructListNode_;
				}
				state_0 = state_0 | 0b1000 /* add-active starredIterable */;
				state_0_ = state_0;
				try {
					return CastToListExpressionNode.CastToListNode.starredIterable(frameValue, arg0Value_2, inliningTarget__1, boundaryCallData_, constructListNode_);
				} catch (PException ex) {
					CompilerDirectives.transferToInterpreterAndInvalidate();
					state_0 = state_0_;
					state_0 = state_0 & 0xfffffff7 /* remove-active starredIterable */;
					state_0 = state_0 | 0b10000 /* add-excluded starredIterable */;
					state_0_ = state_0;
					// With bit 4 now set, this call cannot choose this path again; an argument
					// that was not taken by the builtin tuple or list checks reaches the
					// catch-all.
					return executeAndSpecialize(frameValue, arg0Value_2);
				}
			}
			Node inliningTarget__2 = null;
			IndirectCallData.BoundaryCallData boundaryCallData_1;
			ListNodes.ConstructListNode constructListNode_1;
			// The new data node holds the inlined profile and raise state and serves as their
			// inlining target.
			CastToListNodeGen.StarredGenericData s4_ = this.insert((new CastToListNodeGen.StarredGenericData()));
			inliningTarget__2 = s4_;
			IndirectCallData.BoundaryCallData boundaryCallData_1_shared = this.boundaryCallData;
			if (boundaryCallData_1_shared != null) {
				boundaryCallData_1 = boundaryCallData_1_shared;
			} else {
				// When the shared children do not exist yet, they are created with s4_ as parent
				// rather than this node.
				boundaryCallData_1 = s4_.insert((IndirectCallData.BoundaryCallData.createFor(s4_)));
				if (boundaryCallData_1 == null) {
					throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
				}
			}
			if (this.boundaryCallData == null) {
				this.boundaryCallData = boundaryCallData_1;
			}
			ListNodes.ConstructListNode constructListNode_1_shared = this.constructListNode;
			if (constructListNode_1_shared != null) {
				constructListNode_1 = constructListNode_1_shared;
			} else {
				constructListNode_1 = s4_.insert((ListNodes.ConstructListNode.create()));
				if (constructListNode_1 == null) {
					throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
				}
			}
			if (this.constructListNode == null) {
				this.constructListNode = constructListNode_1;
			}
			// One fence covers the shared-field writes above and the data node before
			// starredGeneric_cache is published.
			VarHandle.storeStoreFence();
			this.starredGeneric_cache = s4_;
			state_0 = state_0 | 0b100000 /* add-active starredGeneric */;
			state_0_ = state_0;
			return CastToListExpressionNode.CastToListNode.starredGeneric(frameValue, arg0Value, inliningTarget__2, boundaryCallData_1, constructListNode_1, INLINED_STARRED_GENERIC_ATTR_PROFILE_, INLINED_STARRED_GENERIC_RAISE_);
		}

		/**
		 * Returns a fresh node with no path enabled.
		 */
		@NeverDefault
		public static CastToListExpressionNode.CastToListNode create() {
			return new CastToListNodeGen();
		}

		/**
		 * One entry of the cached-length list.
		 */
		@DenyReplace
		@GeneratedBy(CastToListExpressionNode.CastToListNode.class)
		@SuppressWarnings("unused")
		private static final class StarredTupleCachedLengthData extends Node implements DSLSupport.SpecializationDataNode {

			/**
			 * Next entry; null ends the list.
			 */
			@Node.Child StarredTupleCachedLengthData next_;
			/**
			 * Tuple length this entry matches, always below 32.
			 */
			@CompilerDirectives.CompilationFinal int cachedLength_;
			/**
			 * Item node belonging to this entry only, passed to starredTupleCachedLength.
			 */
			@Node.Child SequenceStorageNodes.GetItemNode getItemNode_;

			/**
			 * Takes the list head at the time of creation as its successor.
			 */
			StarredTupleCachedLengthData(StarredTupleCachedLengthData next_) {
				this.next_ = next_;
			}

		}
		/**
		 * Holds the state and children of the inlined GetObjectArrayNode for the general tuple
		 * path; the static updaters reach its fields by name.
		 */
		@GeneratedBy(CastToListExpressionNode.CastToListNode.class)
		@DenyReplace
		@SuppressWarnings("unused")
		private static final class StarredTupleData extends Node implements DSLSupport.SpecializationDataNode {

			@CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int starredTuple_state_0_;
			@Node.Child @InlineSupport.UnsafeAccessedField private Node starredTuple_getObjectArrayNode__field1_;
			@Node.Child @InlineSupport.UnsafeAccessedField private Node starredTuple_getObjectArrayNode__field2_;
			@Node.Child @InlineSupport.UnsafeAccessedField private Node starredTuple_getObjectArrayNode__field3_;
			@Node.Child @InlineSupport.UnsafeAccessedField private Node starredTuple_getObjectArrayNode__field4_;

			StarredTupleData() {
			}

			/**
			 * Gives the static updaters access to this class's private fields.
			 */
			private static MethodHandles.Lookup lookup_() { return MethodHandles.lookup(); }

		}
		/**
		 * Holds the state and children of the catch-all path's inlined profile and raise node.
		 */
		@GeneratedBy(CastToListExpressionNode.CastToListNode.class)
		@DenyReplace
		@SuppressWarnings("unused")
		private static final class StarredGenericData extends Node implements DSLSupport.SpecializationDataNode {

			/**
			 * Bits 0 to 16 belong to the profile and bit 17 to the raise node.
			 */
			@CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int starredGeneric_state_0_;
			@Node.Child @InlineSupport.UnsafeAccessedField private Node starredGeneric_attrProfile__field1_;
			@Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode starredGeneric_attrProfile__field2_;
			@Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode starredGeneric_attrProfile__field3_;

			StarredGenericData() {
			}

			private static MethodHandles.Lookup lookup_() { return MethodHandles.lookup(); }

		}
	}
}

package uk.org.evrivik.betaworldgen;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Rewrites selected classes as they load. Any other class is returned unchanged.
 */
public class ClassTransformer implements IClassTransformer{
	public byte[] transform(String name, String transformedName, byte[] basicClass){
		if("net.minecraft.block.BlockGrass".equals(transformedName)){
			return replaceColorMultiplier(basicClass, "uk/org/evrivik/betaworldgen/Colorizer", "GrassColorMultiplier");
		}
		if("net.minecraft.block.BlockTallGrass".equals(transformedName)){
			return replaceColorMultiplier(basicClass, "uk/org/evrivik/betaworldgen/Colorizer", "TallGrassColorMultiplier");
		}
		if("net.minecraft.block.BlockLeaves".equals(transformedName)){
			return replaceColorMultiplier(basicClass, "uk/org/evrivik/betaworldgen/Colorizer", "LeavesColorMultiplier");
		}
		if("net.minecraft.block.BlockVine".equals(transformedName)){
			return replaceColorMultiplier(basicClass, "uk/org/evrivik/betaworldgen/Colorizer", "VineColorMultiplier");
		}
		if("net.minecraft.world.World".equals(transformedName)){
			return redirectStaticCalls(basicClass, "uk/org/evrivik/betaworldgen/Colorizer", "getSkyBlendColour");
		}
		return basicClass;
	}

	/**
	 * Replaces the body of the colour multiplier method with a static call to the given owner and method.
	 */
	private static byte[] replaceColorMultiplier(byte[] bytes, String owner, String methodName){
		ClassNode cnode = new ClassNode();
		ClassReader cr = new ClassReader(bytes);
		cr.accept(cnode, 0);
		
		for(Iterator i = cnode.methods.iterator(); i.hasNext();){
			MethodNode mnode = (MethodNode) i.next();
			// A method matches either by this exact name and descriptor or by the name
			// colorMultiplier.
			if(("c".equals(mnode.name) && "(Lacf;III)I".equals(mnode.desc)) || "colorMultiplier".equals(mnode.name)){
				mnode.instructions.clear();
				// Local 0 is the instance and is not forwarded. Locals 1 to 4 are passed as an
				// object and three ints, matching the descriptor.
				mnode.instructions.add(new VarInsnNode(Opcodes.ALOAD, 1));
	            mnode.instructions.add(new VarInsnNode(Opcodes.ILOAD, 2));
	            mnode.instructions.add(new VarInsnNode(Opcodes.ILOAD, 3));
	            mnode.instructions.add(new VarInsnNode(Opcodes.ILOAD, 4));
	            // The descriptor is reused, so the static target must take the same parameters and
	            // return int.
	            mnode.instructions.add(new MethodInsnNode(Opcodes.INVOKESTATIC, owner, methodName, mnode.desc));
	            mnode.instructions.add(new InsnNode(Opcodes.IRETURN));
			}
        }
		
		// The rewritten body changes stack sizes and frames, so both are computed again.
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		cnode.accept(cw);
		return cw.toByteArray();
	}

	/**
	 * Redirects every static call to the named method onto the given owner.
	 */
	private static byte[] redirectStaticCalls(byte[] bytes, String owner, String methodName){
		ClassNode cnode = new ClassNode();
        ClassReader cr = new ClassReader(bytes);
        cr.accept(cnode, 0);
        
        for(Iterator i = cnode.methods.iterator(); i.hasNext();){
            MethodNode mnode = (MethodNode)i.next();
            for(AbstractInsnNode insNode = mnode.instructions.getFirst(); insNode != null; insNode = insNode.getNext()){
                // Calls are matched by name only, whatever their original owner or descriptor.
                if(insNode.getOpcode() == Opcodes.INVOKESTATIC){
                    MethodInsnNode callNode = (MethodInsnNode)insNode;
                    if(methodName.equals(callNode.name)){
                    	AbstractInsnNode replace = new MethodInsnNode(Opcodes.INVOKESTATIC, owner, methodName, callNode.desc);
                    	
                        mnode.instructions.set(insNode, replace);
                        // The replaced node is no longer in the list, so the walk continues from
                        // the new node.
                        insNode = replace;
                    }
                }

            }
        }
        
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        cnode.accept(cw);
        return cw.toByteArray();
	}
}

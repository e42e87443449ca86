package net.lorrivel;

/**
 * One block step of a cipher: reads the in block and writes the out block, or works on the
 * CipherState that the step was built over.
 */
interface BlockTransform {

    void process(byte[] in, byte[] out);
}

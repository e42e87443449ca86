/*
 * Implements RecyclerView item animations in phases. animateRemove, animateMove, animateChange and
 * animateAdd queue requests; runPendingAnimations() then starts removals at once, moves and
 * changes after the removal time when removals exist, and additions after the earlier phases.
 * Holders that implement AnimatingHolder animate themselves through its methods, and other holders
 * go to the subclass hooks animateRemoveImpl and animateAddImpl. Started work is tracked in
 * per-kind holder lists, and each end path takes its holder out and checks for idle, so
 * endAnimation(holder) and endAnimations() must clear the same lists that isRunning() reads.
 */
package net.lorrivel;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects requests in pending lists, and runPendingAnimations() starts them in one pass. Each phase is copied into a
 * batch list while it waits on its delay, and isRunning() stays true until every pending, batched and
 * running list is empty.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator
{
    /**
     * Holders whose addition was started by startAdd. A holder left here keeps isRunning() true,
     * so whatever finishes each add must remove it before dispatchFinishedIfIdle can report idle;
     * endAnimations() cancels whatever is still listed.
     */
    protected ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * Holders whose removal was started by startRemove, under the same rule: each must leave this
     * list before the animator can report idle.
     */
    protected ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    protected Interpolator interpolator = new DecelerateInterpolator();

    public BaseItemAnimator()
    {
        // With change animations off, RecyclerView reuses an updated holder in place, so
        // animateChange mostly receives the same holder as old and new and takes the move path.
        setSupportsChangeAnimations( false );
    }

    /**
     * Requests gather here until runPendingAnimations() runs. endAnimations() and endAnimation(holder) drain them without starting any
     * animation.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Holders queued by animateAdd; runPendingAnimations() copies them into an additions batch
     * that starts through startAdd.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Moves queued by animateMove; each view already carries the negative of its move, so it stays
     * at the old spot until animateMove2 runs.
     */
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    /**
     * Changes queued by animateChange when the old and new holders differ.
     */
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Each batch is a copy of a pending list made by one runPendingAnimations() pass. It stays
     * listed until its delayed runnable removes it and starts the work, or until
     * endAnimation(holder) or endAnimations() empties and drops it.
     */
    ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsBatches = new ArrayList<>();
    ArrayList<ArrayList<MoveInfo>> movesBatches = new ArrayList<>();
    ArrayList<ArrayList<ChangeInfo>> changesBatches = new ArrayList<>();

    /**
     * Holders with a running move or change view animation; animateMove2 and animateChange add
     * each holder right before start() and remove it in onAnimationEnd.
     */
    ArrayList<RecyclerView.ViewHolder> movingHolders = new ArrayList<>();
    ArrayList<RecyclerView.ViewHolder> changingHolders = new ArrayList<>();

    /**
     * Runs for each holder passed to animateAdd before it is queued:
     * ViewAnimationHelper.resetAnimation is applied to its view, then an AnimatingHolder gets its
     * own animateRemove, and any other holder goes to the onRemovePrepared hook, which is empty in
     * this class.
     */
    private void prepareRemove( RecyclerView.ViewHolder h )
    {
        ViewAnimationHelper.resetAnimation( h.itemView );
        if ( h instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) h ).animateRemove( h );
        }
        else {
            onRemovePrepared( h );
        }
    }

    /**
     * Called from runPendingAnimations() for holders queued in pendingAdditions. An AnimatingHolder gets
     * animateAddWithListener with a RemoveAnimationListener; any other holder uses
     * animateRemoveImpl. Both kinds are tracked in removeAnimations.
     */
    private void startRemove( RecyclerView.ViewHolder h )
    {
        if ( h instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) h ).animateAddWithListener( h, new RemoveAnimationListener( this, h ) );
        }
        else {
            animateRemoveImpl( h );
        }
        // Recorded for both kinds of holder, so isRunning() stays true and endAnimations() can
        // cancel the view until the holder leaves removeAnimations.
        removeAnimations.add( h );
    }

    /**
     * Called from the adder runnable for each holder queued by animateAdd. An AnimatingHolder gets
     * animateRemoveWithListener with an AddAnimationListener, any other holder goes to
     * animateAddImpl, and both kinds are tracked in addAnimations.
     */
    final void startAdd( RecyclerView.ViewHolder h )
    {
        if ( h instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) h ).animateRemoveWithListener( h, new AddAnimationListener( this, h ) );
        }
        else {
            animateAddImpl( h );
        }
        addAnimations.add( h );
    }

    /**
     * Ends the side of each entry in list that holds oh, and removes an entry only when both of
     * its sides are null. Walking backwards keeps indexes valid across removals. Example: an entry
     * with old A and new B, ended for A, stays with newHolder B; ending B later removes it.
     */
    private void endChangesFor( List<ChangeInfo> list, RecyclerView.ViewHolder oh )
    {
        for ( int i = list.size() - 1; i >= 0; i-- )
        {
            final ChangeInfo changeInfo = list.get( i );
            if ( endChangeFor( changeInfo, oh ) && changeInfo.oldHolder == null && changeInfo.newHolder == null )
            {
                list.remove( changeInfo );
            }
        }
    }

    /**
     * Starts one batched change. The old view shifts by (toX - fromX, toY - fromY) while fading to
     * 0, and the new view returns to zero translation while fading to 1, both over
     * getChangeDuration(); fromX 10 and toX 40 move the old view 30 pixels right. Either side may
     * be null, because endChangeFor clears a side once it has ended, and a null side is skipped.
     */
    private void animateChange( ChangeInfo cci )
    {
        final View oldView = cci.oldHolder == null ? null : cci.oldHolder.itemView;
        final View newView = cci.newHolder == null ? null : cci.newHolder.itemView;

        if ( oldView != null )
        {
            changingHolders.add( cci.oldHolder );
            final ViewPropertyAnimatorCompat oldAnim = ViewCompat.animate( oldView ).setDuration( getChangeDuration() );
            oldAnim.translationX( (float) ( cci.toX - cci.fromX ) );
            oldAnim.translationY( cci.toY - cci.fromY );
            oldAnim.alpha( 0.0F ).setListener( new ViewPropertyAnimatorListenerAdapter()
            {
                @Override
                public void onAnimationStart( View view )
                {
                    BaseItemAnimator.this.dispatchChangeStarting( cci.oldHolder, true );
                }

                @Override
                public void onAnimationEnd( View view )
                {
                    // Clearing the listener stops it firing for a later animation on this view,
                    // because ViewCompat.animate hands back the same animator for a given view.
                    oldAnim.setListener( (ViewPropertyAnimatorListener) null );
                    // The old view is restored to full alpha and no offset, so it does not keep
                    // the faded, shifted state after the change.
                    ViewCompat.setAlpha( view, 1.0F );
                    ViewCompat.setTranslationX( view, 0.0F );
                    ViewCompat.setTranslationY( view, 0.0F );
                    BaseItemAnimator.this.dispatchChangeFinished( cci.oldHolder, true );
                    // Must come before dispatchFinishedIfIdle, or isRunning() would still see this holder
                    // and dispatchAnimationsFinished() would be skipped.
                    changingHolders.remove( cci.oldHolder );
                    dispatchFinishedIfIdle();
                }
            } ).start();
        }
        if ( newView != null )
        {
            changingHolders.add( cci.newHolder );
            final ViewPropertyAnimatorCompat newAnimation = ViewCompat.animate( newView );
            newAnimation.translationX( 0.0F ).translationY( 0.0F ).setDuration( getChangeDuration() ).alpha( 1.0F ).setListener( new ViewPropertyAnimatorListenerAdapter()
            {
                @Override
                public void onAnimationStart( View view )
                {
                    BaseItemAnimator.this.dispatchChangeStarting( cci.newHolder, false );
                }

                @Override
                public void onAnimationEnd( View view )
                {
                    // Same cleanup as the old side: clear the listener, reset the view, dispatch,
                    // then leave changingHolders before the idle check.
                    newAnimation.setListener( (ViewPropertyAnimatorListener) null );
                    ViewCompat.setAlpha( newView, 1.0F );
                    ViewCompat.setTranslationX( newView, 0.0F );
                    ViewCompat.setTranslationY( newView, 0.0F );
                    BaseItemAnimator.this.dispatchChangeFinished( cci.newHolder, false );
                    changingHolders.remove( cci.newHolder );
                    dispatchFinishedIfIdle();
                }
            } ).start();
        }
    }

    /**
     * Runs a queued move: the view starts at the negative offset set by animateMove and animates
     * back to zero translation over getMoveDuration(). Only axes that changed get a target, so a
     * vertical move does not set translationX, and on cancel only those axes are snapped to zero.
     */
    final void animateMove2( final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY )
    {
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if ( deltaX != 0 )
        {
            ViewCompat.animate( view ).translationX( 0.0F );
        }
        if ( deltaY != 0 )
        {
            ViewCompat.animate( view ).translationY( 0.0F );
        }
        // Added before the start so that isRunning() reports busy for the whole move.
        movingHolders.add( holder );
        // This is the same per-view animator that the two calls above configured, so their
        // translation targets start together with the duration and listener set here.
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate( view );
        animation.setDuration( getMoveDuration() ).setListener( new ViewPropertyAnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart( View view )
            {
                dispatchMoveStarting( holder );
            }

            @Override
            public void onAnimationEnd( View view )
            {
                animation.setListener( (ViewPropertyAnimatorListener) null );
                dispatchMoveFinished( holder );
                movingHolders.remove( holder );
                dispatchFinishedIfIdle();
            }

            @Override
            public void onAnimationCancel( View view )
            {
                if ( deltaX != 0 )
                {
                    ViewCompat.setTranslationX( view, 0.0F );
                }
                if ( deltaY != 0 )
                {
                    ViewCompat.setTranslationY( view, 0.0F );
                }
            }
        } ).start();
    }

    /**
     * Ends both sides of a change entry through endChangeFor, which nulls each side, resets its
     * view and dispatches its finish. The entry is not removed from whatever list holds it.
     */
    private void endChange( ChangeInfo changeInfo )
    {
        if ( changeInfo.oldHolder != null )
        {
            endChangeFor( changeInfo, changeInfo.oldHolder );
        }
        if ( changeInfo.newHolder != null )
        {
            endChangeFor( changeInfo, changeInfo.newHolder );
        }
    }

    /**
     * dispatchAnimationsFinished() runs only when every list checked by isRunning() is empty. Each end path calls this after
     * removing its own holder.
     */
    final void dispatchFinishedIfIdle()
    {
        if ( !isRunning() )
        {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Runs for each holder passed to animateRemove before it is queued:
     * ViewAnimationHelper.resetAnimation is applied to its view, then an AnimatingHolder gets its
     * own animateAdd and any other holder goes to the onAddPrepared hook.
     */
    private void prepareAdd( RecyclerView.ViewHolder holder )
    {
        ViewAnimationHelper.resetAnimation( holder.itemView );
        if ( holder instanceof AnimatingHolder )
        {
            ( (AnimatingHolder) holder ).animateAdd( holder );
        }
        else {
            onAddPrepared( holder );
        }
    }

    /**
     * Starts the queued work of one layout pass and does nothing when all four pending lists are
     * empty. Moves and changes run now unless removals were queued, in which case they wait
     * getRemoveDuration() on a posted runnable; additions run now only when this pass has no
     * removals, moves or changes.
     */
    @Override
    public void runPendingAnimations()
    {
        // Each flag is named for what its list holds: pendingAdditions is filled by animateRemove,
        // and pendingRemovals by animateAdd.
        final boolean removalsPending = !pendingAdditions.isEmpty();
        final boolean movesPending = !pendingMoves.isEmpty();
        final boolean changesPending = !pendingChanges.isEmpty();
        final boolean additionsPending = !pendingRemovals.isEmpty();
        if ( removalsPending || movesPending || additionsPending || changesPending )
        {
            // Removals are not batched or delayed; they start in this pass.
            for ( RecyclerView.ViewHolder holder : pendingAdditions )
            {
                startRemove( holder );
            }
            // Cleared only after the loop, since removing from a list during a for-each over it
            // would throw ConcurrentModificationException.
            pendingAdditions.clear();

            if ( movesPending )
            {
                // The batch copy lets endAnimations() and endAnimation(holder) reach these moves before the delayed
                // runnable fires.
                final ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll( pendingMoves );
                movesBatches.add( moves );
                pendingMoves.clear();
                final Runnable mover = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Returns false when endAnimations() has already ended and dropped this batch, so the
                        // runnable then does nothing.
                        if ( movesBatches.remove( moves ) )
                        {
                            for ( MoveInfo moveInfo : moves )
                            {
                                animateMove2( moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY );
                            }
                            // Each moved holder is now tracked in movingHolders, so the batch is
                            // emptied.
                            moves.clear();
                        }
                    }
                };
                if ( removalsPending )
                {
                    // The first move's view is passed with the delay getRemoveDuration(). moves cannot be empty
                    // here because movesPending was true.
                    ViewCompat.postOnAnimationDelayed( moves.get( 0 ).holder.itemView, mover, getRemoveDuration() );
                }
                else {
                    mover.run();
                }
            }

            if ( changesPending )
            {
                final ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll( pendingChanges );
                changesBatches.add( changes );
                pendingChanges.clear();
                final Runnable changer = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if ( changesBatches.remove( changes ) )
                        {
                            for ( ChangeInfo change : changes )
                            {
                                animateChange( change );
                            }
                            changes.clear();
                        }
                    }
                };
                // Changes wait on the same removal time as moves, posted on the first change's old
                // view.
                if ( removalsPending )
                {
                    RecyclerView.ViewHolder holder = changes.get( 0 ).oldHolder;
                    ViewCompat.postOnAnimationDelayed( holder.itemView, changer, getRemoveDuration() );
                }
                else {
                    changer.run();
                }
            }

            if ( additionsPending )
            {
                final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
                additions.addAll( pendingRemovals );
                additionsBatches.add( additions );
                pendingRemovals.clear();
                final Runnable adder = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if ( additionsBatches.remove( additions ) )
                        {
                            for ( RecyclerView.ViewHolder holder : additions )
                            {
                                startAdd( holder );
                            }
                            additions.clear();
                        }
                    }
                };
                // With no earlier phase in this pass, the additions start at once.
                if ( !(removalsPending || movesPending || changesPending) )
                {
                    adder.run();
                }
                else {
                    // Phases that are absent add 0. Example: with getRemoveDuration()=120, getMoveDuration()=250 and getChangeDuration()=200,
                    // all present, the wait is 120 + max(250, 200) = 370.
                    long removeDuration = removalsPending ? getRemoveDuration() : 0;
                    long moveDuration = movesPending ? getMoveDuration() : 0;
                    long changeDuration = changesPending ? getChangeDuration() : 0;
                    long totalDelay = removeDuration + Math.max( moveDuration, changeDuration );
                    // additions cannot be empty here because additionsPending was true, so the
                    // delay is posted on its first view.
                    final RecyclerView.ViewHolder holder = additions.get( 0 );
                    ViewCompat.postOnAnimationDelayed( holder.itemView, adder, totalDelay );
                }
            }
        }
    }

    /**
     * Cancels each holder's view animation, walking from the end so that a holder removed from the
     * same list during the loop does not shift indexes still to visit.
     */
    void cancelAll( List<RecyclerView.ViewHolder> viewHolders )
    {
        for ( int i = viewHolders.size() - 1; i >= 0; i-- )
        {
            ViewCompat.animate( viewHolders.get( i ).itemView ).cancel();
        }
    }

    /**
     * RecyclerView's removal entry point: ends anything still set up for the holder, prepares it
     * through prepareAdd and queues it in pendingAdditions. Returning true asks RecyclerView to
     * call runPendingAnimations().
     */
    @Override
    public boolean animateRemove( RecyclerView.ViewHolder holder )
    {
        endAnimation( holder );
        prepareAdd( holder );
        pendingAdditions.add( holder );
        return true;
    }

    /**
     * Queues a move whose view is offset back to its start point. The current translation is added
     * to fromX and fromY, so a move interrupted partway continues from where the view is shown
     * now; the compound assignment truncates the float sum to int.
     */
    @Override
    public boolean animateMove( RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY )
    {
        final View view = holder.itemView;
        // Worked example: fromX 0 plus getTranslationX 20 gives 20. With toX 50, deltaX is 30 and setTranslationX
        // receives -30.
        fromX += ViewCompat.getTranslationX( holder.itemView );
        fromY += ViewCompat.getTranslationY( holder.itemView );
        // Called after the translation is read, because ending a pending or batched move of this
        // holder sets its translation to zero.
        endAnimation( holder );
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A move of zero on both axes needs no animation: its finish is dispatched now, and false
        // tells RecyclerView that no runPendingAnimations() call is needed for it.
        if ( deltaX == 0 && deltaY == 0 )
        {
            dispatchMoveFinished( holder );
            return false;
        }
        if ( deltaX != 0 )
        {
            ViewCompat.setTranslationX( view, (float) -deltaX );
        }
        if ( deltaY != 0 )
        {
            ViewCompat.setTranslationY( view, (float) -deltaY );
        }
        pendingMoves.add( new MoveInfo( holder, fromX, fromY, toX, toY ) );
        return true;
    }

    /**
     * Treats a change with the same holder on both sides as a move. Otherwise it ends only the old
     * holder's earlier work, puts back that view's translation and alpha, and queues a ChangeInfo
     * for the changes phase.
     */
    @Override
    public boolean animateChange( RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY )
    {
        if ( oldHolder == newHolder )
        {
            return animateMove( oldHolder, fromX, fromY, toX, toY );
        }
        // These values are read before endAnimation(oldHolder), which can reset them, and are written back
        // afterwards so the change starts from the view's current state.
        final float prevTranslationX = ViewCompat.getTranslationX( oldHolder.itemView );
        final float prevTranslationY = ViewCompat.getTranslationY( oldHolder.itemView );
        final float prevAlpha = ViewCompat.getAlpha( oldHolder.itemView );
        endAnimation( oldHolder );
        int deltaX = (int) ( toX - fromX - prevTranslationX );
        int deltaY = (int) ( toY - fromY - prevTranslationY );
        ViewCompat.setTranslationX( oldHolder.itemView, prevTranslationX );
        ViewCompat.setTranslationY( oldHolder.itemView, prevTranslationY );
        ViewCompat.setAlpha( oldHolder.itemView, prevAlpha );
        if ( newHolder != null && newHolder.itemView != null )
        {
        }
        // The stored coordinates are the ones passed in, not adjusted by the old view's
        // translation.
        pendingChanges.add( new ChangeInfo( oldHolder, newHolder, fromX, fromY, toX, toY ) );
        return true;
    }

    /**
     * Queued into pendingRemovals, which runPendingAnimations() starts last, after the longest earlier phase.
     */
    @Override
    public boolean animateAdd( RecyclerView.ViewHolder holder )
    {
        endAnimation( holder );
        prepareRemove( holder );
        pendingRemovals.add( holder );
        return true;
    }

    /**
     * True while any of the eleven lists is non-empty: the four pending lists, the three batch
     * lists and the four lists of started animations.
     */
    @Override
    public boolean isRunning()
    {
        return ( !pendingRemovals.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !pendingAdditions.isEmpty() || !movingHolders.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty() || !changingHolders.isEmpty() || !movesBatches.isEmpty() || !additionsBatches.isEmpty() || !changesBatches.isEmpty() );
    }

    /**
     * The product is computed as a long because getAddDuration() returns long, and the division
     * truncates before abs.
     */
    protected long getAddDelay( RecyclerView.ViewHolder holder )
    {
        // Staggers by position: position 8 with getAddDuration()=300 gives 8*300/4 = 600. A position of -1
        // gives 75 through abs.
        return Math.abs( holder.getAdapterPosition() * getAddDuration() / 4 );
    }

    /**
     * Hook called by prepareAdd for holders from animateRemove that are not AnimatingHolder; empty
     * here.
     */
    protected void onAddPrepared( RecyclerView.ViewHolder holder )
    {

    }

    /**
     * Ends everything. Pending lists are drained backwards by index first, then the waiting
     * batches, then running animations get cancelAll, and dispatchAnimationsFinished() is called last.
     */
    @Override
    public void endAnimations()
    {
        // Pending moves have their offset undone and are reported finished without animating.
        int count = pendingMoves.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            MoveInfo item = pendingMoves.get( i );
            View view = item.holder.itemView;
            ViewCompat.setTranslationY( view, 0.0F );
            ViewCompat.setTranslationX( view, 0.0F );
            dispatchMoveFinished( item.holder );
            pendingMoves.remove( i );
        }
        // Holders from animateRemove are reported as finished removals without animating.
        count = pendingAdditions.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            RecyclerView.ViewHolder item = pendingAdditions.get( i );
            dispatchRemoveFinished( item );
            pendingAdditions.remove( i );
        }
        // Holders from animateAdd are reset and reported as finished additions.
        count = pendingRemovals.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            final RecyclerView.ViewHolder item = pendingRemovals.get( i );
            ViewAnimationHelper.resetAnimation( item.itemView );
            dispatchAddFinished( item );
            pendingRemovals.remove( i );
        }
        // endChange leaves entries in the list, so the list is cleared after the loop.
        count = pendingChanges.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            final ChangeInfo item = pendingChanges.get( i );
            endChange( item );
        }
        pendingChanges.clear();
        // When nothing is batched or running, this returns without calling dispatchAnimationsFinished().
        if ( !isRunning() )
        {
            return;
        }

        // Moves still waiting on a delayed runnable snap back to zero offset and are reported
        // finished; each emptied batch is dropped.
        int listCount = movesBatches.size();
        for ( int i = listCount - 1; i >= 0; i-- )
        {
            final ArrayList<MoveInfo> moves = movesBatches.get( i );
            count = moves.size();
            for ( int j = count - 1; j >= 0; j-- )
            {
                final MoveInfo moveInfo = moves.get( j );
                final RecyclerView.ViewHolder holder = moveInfo.holder;
                final View view = holder.itemView;
                ViewCompat.setTranslationY( view, 0.0F );
                ViewCompat.setTranslationX( view, 0.0F );
                dispatchMoveFinished( holder );
                moves.remove( j );
                if ( moves.isEmpty() )
                {
                    movesBatches.remove( moves );
                }
            }
        }
        // Waiting additions are shown at full alpha and reported finished, and each emptied batch
        // is dropped.
        listCount = additionsBatches.size();
        for ( int i = listCount - 1; i >= 0; i-- )
        {
            final ArrayList<RecyclerView.ViewHolder> additions = additionsBatches.get( i );
            count = additions.size();
            for ( int j = count - 1; j >= 0; j-- )
            {
                RecyclerView.ViewHolder holder = additions.get( j );
                final View view = holder.itemView;
                ViewCompat.setAlpha( view, 1.0F );
                dispatchAddFinished( holder );
                if ( j < additions.size() )
                {
                    additions.remove( j );
                }
                if ( additions.isEmpty() )
                {
                    additionsBatches.remove( additions );
                }
            }
        }
        listCount = changesBatches.size();
        for ( int i = listCount - 1; i >= 0; i-- )
        {
            final ArrayList<ChangeInfo> changes = changesBatches.get( i );
            count = changes.size();
            for ( int j = count - 1; j >= 0; j-- )
            {
                final ChangeInfo changeInfo = changes.get( j );
                endChange( changeInfo );
                if ( changes.isEmpty() )
                {
                    changesBatches.remove( changes );
                }
            }
        }

        // Started animations are cancelled last, after every waiting list has been drained.
        cancelAll( removeAnimations );
        cancelAll( movingHolders );
        cancelAll( addAnimations );
        cancelAll( changingHolders );
        dispatchAnimationsFinished();
    }

    /**
     * Ends everything recorded for one holder. Its view animation is cancelled, it is taken out of
     * each pending list and batch with the matching finish dispatch, it is dropped from the four
     * lists of started animations, and completion is reported if nothing else is running.
     * animateRemove, animateMove and animateAdd call this before queuing, and animateChange calls
     * it for the old holder.
     */
    @Override
    public void endAnimation( RecyclerView.ViewHolder holder )
    {
        final View view = holder.itemView;
        ViewCompat.animate( view ).cancel();
        int count = pendingMoves.size();
        for ( int i = count - 1; i >= 0; i-- )
        {
            final MoveInfo item = pendingMoves.get( i );
            if ( item.holder == holder )
            {
                ViewCompat.setTranslationY( view, 0.0F );
                ViewCompat.setTranslationX( view, 0.0F );
                dispatchMoveFinished( holder );
                pendingMoves.remove( i );
            }
        }
        endChangesFor( pendingChanges, holder );
        // pendingAdditions holds holders from animateRemove, so a match is reported as a finished
        // removal.
        if ( pendingAdditions.remove( holder ) )
        {
            ViewAnimationHelper.resetAnimation( holder.itemView );
            dispatchRemoveFinished( holder );
        }
        // pendingRemovals holds holders from animateAdd, so a match is reported as a finished
        // addition.
        if ( pendingRemovals.remove( holder ) )
        {
            ViewAnimationHelper.resetAnimation( holder.itemView );
            dispatchAddFinished( holder );
        }

        int listCount;
        int i;
        // Emptied batches are removed by index, and their delayed runnables then find nothing to
        // start.
        for ( i = ( listCount = changesBatches.size() ) - 1; i >= 0; i-- )
        {
            final ArrayList<ChangeInfo> changes = changesBatches.get( i );
            endChangesFor( changes, holder );
            if ( changes.isEmpty() )
            {
                changesBatches.remove( i );
            }
        }
        for ( i = ( listCount = movesBatches.size() ) - 1; i >= 0; i-- )
        {
            final ArrayList<MoveInfo> moves = movesBatches.get( i );
            for ( int j = moves.size() - 1; j >= 0; j-- )
            {
                final MoveInfo moveInfo = moves.get( j );
                if ( moveInfo.holder == holder )
                {
                    ViewCompat.setTranslationY( view, 0.0F );
                    ViewCompat.setTranslationX( view, 0.0F );
                    dispatchMoveFinished( holder );
                    moves.remove( j );
                    if ( moves.isEmpty() )
                    {
                        movesBatches.remove( i );
                    }
                    // animateMove calls endAnimation(holder) before queuing, so a batch holds at most one move
                    // per holder and the search can stop here.
                    break;
                }
            }
        }
        // A holder waiting in an additions batch is reset and reported as added.
        for ( i = ( listCount = additionsBatches.size() ) - 1; i >= 0; i-- )
        {
            ArrayList<RecyclerView.ViewHolder> additions = additionsBatches.get( i );
            if ( additions.remove( holder ) )
            {
                ViewAnimationHelper.resetAnimation( holder.itemView );
                dispatchAddFinished( holder );
                if ( additions.isEmpty() )
                {
                    additionsBatches.remove( i );
                }
            }
        }

        // Dropping the holder from these lists lets isRunning() stop counting animations that were
        // just cancelled.
        if ( removeAnimations.remove( holder ) )
        {
        }
        if ( addAnimations.remove( holder ) )
        {
        }
        if ( changingHolders.remove( holder ) )
        {
        }
        if ( movingHolders.remove( holder ) )
        {
        }
        dispatchFinishedIfIdle();
    }

    /**
     * Hook called by prepareRemove for holders from animateAdd that are not AnimatingHolder; empty
     * here.
     */
    protected void onRemovePrepared( RecyclerView.ViewHolder holder )
    {
    }

    /**
     * Clears whichever side holds item, checking newHolder first. The view is reset and dispatchChangeFinished(item,
     * oldItem) is called, with true only for the old side. Returns false when item belongs to
     * neither side.
     */
    private boolean endChangeFor( ChangeInfo changeInfo, RecyclerView.ViewHolder item )
    {
        boolean oldItem = false;
        if ( changeInfo.newHolder == item )
        {
            changeInfo.newHolder = null;
        }
        else if ( changeInfo.oldHolder == item )
        {
            changeInfo.oldHolder = null;
            oldItem = true;
        }
        else
        {
            return false;
        }
        ViewCompat.setAlpha( item.itemView, 1.0F );
        ViewCompat.setTranslationX( item.itemView, 0.0F );
        ViewCompat.setTranslationY( item.itemView, 0.0F );
        dispatchChangeFinished( item, oldItem );
        return true;
    }

    /**
     * Uses getOldPosition(), the holder's position before the current layout, with a quarter of
     * getRemoveDuration() per step.
     */
    protected long getRemoveDelay( RecyclerView.ViewHolder holder )
    {
        // Same stagger as getAddDelay, but using getRemoveDuration() and the old position: position 4 with getRemoveDuration()=120
        // gives 120.
        return Math.abs( holder.getOldPosition() * getRemoveDuration() / 4 );
    }

    /**
     * Starts the removal for a holder that is not an AnimatingHolder; startRemove adds the holder
     * to removeAnimations right after this returns.
     */
    protected abstract void animateRemoveImpl( RecyclerView.ViewHolder holder );

    /**
     * Starts the addition for a holder that is not an AnimatingHolder; startAdd then adds it to
     * addAnimations.
     */
    protected abstract void animateAddImpl( RecyclerView.ViewHolder holder );
}
